/*
 * Wraps one integer check-in state that can be set with a chained setter and carried in a Parcel
 * as a single int.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInStat implements Parcelable {

    public static final int CHECK_IN_STAT_NORMAL = 0;
    public static final int CHECK_IN_STAT_SIGNED = 1;
    public static final int CHECK_IN_STAT_CANT_SIGN = 2;
    public static final int CHECK_IN_STAT_FINISH = 3;
    public static final int CHECK_IN_STAT_ALL_FINISH = 4;
    /**
     * Starts at -1, outside the 0 to 4 range of the constants, so a new or unset instance matches
     * none of them.
     */
    private int checkStat = -1;

    public CheckInStat() {
    }

    protected CheckInStat(Parcel in) {
        this.checkStat = in.readInt();
    }

    public int getCheckStat() {
        return checkStat;
    }

    /**
     * Returns this so calls can be chained. For example, new
     * CheckInStat().setCheckStat(CHECK_IN_STAT_SIGNED) gives an instance whose getCheckStat()
     * returns 1.
     */
    public CheckInStat setCheckStat(int checkStat) {
        this.checkStat = checkStat;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checkStat);
    }

    public static final Creator<CheckInStat> CREATOR = new Creator<CheckInStat>() {
        public CheckInStat createFromParcel(Parcel source) {
            return new CheckInStat(source);
        }

        public CheckInStat[] newArray(int size) {
            return new CheckInStat[size];
        }
    };
}
