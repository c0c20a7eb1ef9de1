/*
 * Describes an entry point read by Gson: whether to show it, its label and the action it leads to.
 * It is parceled as one byte for display followed by the two strings, and the Parcel constructor
 * reads them back in that order, with any nonzero byte meaning true.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class DiscoverAll implements Parcelable {

    @SerializedName("display")
    private boolean display; //入口显示控制: true 可以显示 false 不显示
    @SerializedName("text")
    private String text; // 入口名称
    @SerializedName("action")
    private String action; // 入口跳转

    public boolean isDisplay() {
        return display;
    }

    /**
     * Turns a null or empty label into "", so a missing "text" key shows as blank rather than
     * null.
     */
    public String getText() {
        return TextUtils.isEmpty(text) ? "" : text;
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
        dest.writeByte(this.display ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeString(this.action);
    }

    public DiscoverAll() {
    }

    protected DiscoverAll(Parcel in) {
        this.display = in.readByte() != 0;
        this.text = in.readString();
        this.action = in.readString();
    }

    public static final Parcelable.Creator<DiscoverAll> CREATOR = new Parcelable.Creator<DiscoverAll>() {
        @Override
        public DiscoverAll createFromParcel(Parcel source) {
            return new DiscoverAll(source);
        }

        @Override
        public DiscoverAll[] newArray(int size) {
            return new DiscoverAll[size];
        }
    };
}
