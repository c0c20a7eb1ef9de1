/*
 * Holds two integers from the "start" and "length" JSON keys and parcels them as a pair.
 * NoticeBean stores a list of these and parcels it with writeTypedList, and the CREATOR below
 * rebuilds each element on the way back.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeStrongs implements Parcelable {

    @SerializedName("start")
    private int start;

    @SerializedName("length")
    private int length;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.length);
    }

    public NoticeStrongs() {
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR. It reads start then
     * length, matching writeToParcel.
     */
    private NoticeStrongs(Parcel in) {
        this.start = in.readInt();
        this.length = in.readInt();
    }

    public static final Parcelable.Creator<NoticeStrongs> CREATOR = new Parcelable.Creator<NoticeStrongs>() {
        @Override
        public NoticeStrongs createFromParcel(Parcel source) {
            return new NoticeStrongs(source);
        }

        @Override
        public NoticeStrongs[] newArray(int size) {
            return new NoticeStrongs[size];
        }
    };

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
