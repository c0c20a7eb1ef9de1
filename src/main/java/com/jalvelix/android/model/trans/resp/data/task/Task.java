/*
 * Gson fills the four check-in fields from JSON keys of the same names, and the Parcelable methods
 * let a Task travel in an Intent or Bundle between screens. There are only getters, so values come
 * either from parsing or from a parcel.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's daily check-in state: whether today is signed in, the run of consecutive days, the
 * points one check-in earns and the user's total points.
 */
public class Task implements Parcelable {

    @SerializedName("signedInToday")
    private boolean signedInToday;
    @SerializedName("comboDays")
    private int comboDays;
    @SerializedName("signInPoints")
    private int signInPoints;
    @SerializedName("totalPoints")
    private int totalPoints;

    public Task() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: one byte for the flag, then
     * comboDays, signInPoints and totalPoints as ints. Reordering either side silently mixes the
     * values up.
     */
    protected Task(Parcel in) {
        this.signedInToday = in.readByte() != 0;
        this.comboDays = in.readInt();
        this.signInPoints = in.readInt();
        this.totalPoints = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.signedInToday ? (byte) 1 : (byte) 0);
        dest.writeInt(this.comboDays);
        dest.writeInt(this.signInPoints);
        dest.writeInt(this.totalPoints);
    }

    /**
     * Android finds this static field by name to rebuild Tasks from a parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    public boolean isSignedInToday() {
        return signedInToday;
    }

    public int getComboDays() {
        return comboDays;
    }

    public int getSignInPoints() {
        return signInPoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}
