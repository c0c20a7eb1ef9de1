/*
 * Holds the id and name of the user a reply is aimed at, filled by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable whose two strings are written and
 * read in one fixed order.
 */
package com.jalvelix.android.model.biz.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user a comment replies to, nested under "receiver" of a comment.
 */
public class ReplyBean implements Parcelable {

    @SerializedName("receiverId")
    private String receiverId;
    @SerializedName("name")
    private String name;

    public ReplyBean() {
    }

    public String getReceiverId() {
        return receiverId;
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
        dest.writeString(this.receiverId);
        dest.writeString(this.name);
    }

    /**
     * Reads receiverId before name, matching writeToParcel; swapping either side would put the
     * name into the id.
     */
    protected ReplyBean(Parcel in) {
        this.receiverId = in.readString();
        this.name = in.readString();
    }

    public static final Creator<ReplyBean> CREATOR = new Creator<ReplyBean>() {
        @Override
        public ReplyBean createFromParcel(Parcel source) {
            return new ReplyBean(source);
        }

        @Override
        public ReplyBean[] newArray(int size) {
            return new ReplyBean[size];
        }
    };
}
