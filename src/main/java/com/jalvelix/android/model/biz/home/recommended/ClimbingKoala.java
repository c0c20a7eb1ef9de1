/*
 * Gson fills a display flag and an action string from the "display" and "action" keys. There are
 * no setters, so the values come from JSON or from a Parcel.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClimbingKoala implements Parcelable {

    @SerializedName("display")
    private boolean display;

    @SerializedName("action")
    private String action;

    public boolean isDisplay() {
        return display;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.display ? (byte) 1 : (byte) 0);
        dest.writeString(this.action);
    }

    public ClimbingKoala() {
    }

    protected ClimbingKoala(Parcel in) {
        this.display = in.readByte() != 0;
        this.action = in.readString();
    }

    public static final Parcelable.Creator<ClimbingKoala> CREATOR = new Parcelable.Creator<ClimbingKoala>() {
        @Override
        public ClimbingKoala createFromParcel(Parcel source) {
            return new ClimbingKoala(source);
        }

        @Override
        public ClimbingKoala[] newArray(int size) {
            return new ClimbingKoala[size];
        }
    };
}
