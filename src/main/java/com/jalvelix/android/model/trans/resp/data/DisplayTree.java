/*
 * Holds tree display state read by Gson: whether to show it, whether it is planted, an int day and
 * an action string. It is parceled as two flag bytes, then the int and the string, and the private
 * Parcel constructor, used only by CREATOR, reads them in the same order. There are no setters, so
 * once Gson or the parcel fills an instance, callers can only read it.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DisplayTree implements Parcelable {

    @SerializedName("display")
    private boolean display;
    @SerializedName("planted")
    private boolean planted;
    @SerializedName("day")
    private int day;
    @SerializedName("action")
    private String action;


    public DisplayTree() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.display ? (byte) 1 : (byte) 0);
        dest.writeByte(this.planted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.day);
        dest.writeString(this.action);
    }

    private DisplayTree(Parcel in) {
        this.display = in.readByte() != 0;
        this.planted = in.readByte() != 0;
        this.day = in.readInt();
        this.action = in.readString();
    }

    public static final Creator<DisplayTree> CREATOR = new Creator<DisplayTree>() {
        @Override
        public DisplayTree createFromParcel(Parcel source) {
            return new DisplayTree(source);
        }

        @Override
        public DisplayTree[] newArray(int size) {
            return new DisplayTree[size];
        }
    };

    public int getDay() {
        return day;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isPlanted() {
        return planted;
    }

    public String getAction() {
        return action;
    }
}
