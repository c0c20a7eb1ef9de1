/*
 * Holds the monthly check-in state as Gson reads it and moves it between components as a
 * Parcelable. Fields are written and read in one order: the day count, the reward list, then the
 * two promotion strings. The reward list is parceled through CheckInReward.CREATOR, so both
 * classes must stay in step when either changes.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Monthly check-in: days signed in this month, one reward per phase, and the promotion text and
 * route shown when the month is complete.
 */
public class CheckInMonthly implements Parcelable {

    /**
     * 0 when the key is absent.
     */
    @SerializedName("monthlySignedInDays")
    private int monthlySignedInDays;
    @SerializedName("rewards")
    private List<CheckInReward> rewards;
    @SerializedName("promText")
    private String promText;
    @SerializedName("promAction")
    private String promAction;

    public CheckInMonthly() {
    }

    public int getMonthlySignedInDays() {
        return monthlySignedInDays;
    }

    public List<CheckInReward> getRewards() {
        return rewards;
    }

    public String getPromText() {
        return promText;
    }

    public String getPromAction() {
        return promAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.monthlySignedInDays);
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.rewards);
        dest.writeString(this.promText);
        dest.writeString(this.promAction);
    }

    protected CheckInMonthly(Parcel in) {
        this.monthlySignedInDays = in.readInt();
        // Reads the list before the strings, matching writeToParcel. Any other order would misread
        // every value that follows.
        this.rewards = in.createTypedArrayList(CheckInReward.CREATOR);
        this.promText = in.readString();
        this.promAction = in.readString();
    }

    public static final Creator<CheckInMonthly> CREATOR = new Creator<CheckInMonthly>() {
        @Override
        public CheckInMonthly createFromParcel(Parcel source) {
            return new CheckInMonthly(source);
        }

        @Override
        public CheckInMonthly[] newArray(int size) {
            return new CheckInMonthly[size];
        }
    };
}
