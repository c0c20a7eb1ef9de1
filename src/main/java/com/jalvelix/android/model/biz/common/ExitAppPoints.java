/*
 * Pairs a points count with an exit time in milliseconds and lets Android carry the pair as a
 * Parcelable. The int is written before the long and read back in that same order.
 */
package com.jalvelix.android.model.biz.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ExitAppPoints implements Parcelable {
    private int currPoints;
    private long exitTimeMillis;

    public int getCurrPoints() {
        return currPoints;
    }

    public void setCurrPoints(int currPoints) {
        this.currPoints = currPoints;
    }

    public long getExitTimeMillis() {
        return exitTimeMillis;
    }

    public void setExitTimeMillis(long exitTimeMillis) {
        this.exitTimeMillis = exitTimeMillis;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currPoints);
        dest.writeLong(this.exitTimeMillis);
    }

    public ExitAppPoints() {
    }

    /**
     * Reads the int first and the long second, matching writeToParcel. Swapping them would misread
     * the bytes.
     */
    protected ExitAppPoints(Parcel in) {
        this.currPoints = in.readInt();
        this.exitTimeMillis = in.readLong();
    }

    /**
     * Android uses this CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<ExitAppPoints> CREATOR = new Parcelable.Creator<ExitAppPoints>() {
        @Override
        public ExitAppPoints createFromParcel(Parcel source) {
            return new ExitAppPoints(source);
        }

        @Override
        public ExitAppPoints[] newArray(int size) {
            return new ExitAppPoints[size];
        }
    };
}
