/*
 * Holds one check-in reward's name, read by Gson and parceled as a single string. CheckInMonthly
 * uses it as the element type with writeTypedList and createTypedArrayList. For that reason its
 * CREATOR must read exactly what writeToParcel writes.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reward of one phase of the monthly check-in.
 */
public class CheckInReward implements Parcelable {

    @SerializedName("name")
    private String name;

    public CheckInReward() {
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    protected CheckInReward(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<CheckInReward> CREATOR = new Creator<CheckInReward>() {
        @Override
        public CheckInReward createFromParcel(Parcel source) {
            return new CheckInReward(source);
        }

        @Override
        public CheckInReward[] newArray(int size) {
            return new CheckInReward[size];
        }
    };
}
