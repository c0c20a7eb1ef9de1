/*
 * Holds a comment sender's id, name and avatar. Gson fills it from the senderId, name and avatar
 * keys, the setters let code build or adjust one, and the Parcelable pair copies the three strings
 * through a Parcel.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Sender of a round-table comment: id, display name and avatar.
 */
public class CommentSender implements Parcelable {

    @SerializedName("senderId")
    private String senderId;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    public CommentSender() {
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // senderId, name, avatar is the one order used by both this method and the parcel
        // constructor; a mismatch would put the name into senderId.
        dest.writeString(this.senderId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    protected CommentSender(Parcel in) {
        this.senderId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    /**
     * Android requires this field to recreate senders, and arrays of them, from a parcel.
     */
    public static final Creator<CommentSender> CREATOR = new Creator<CommentSender>() {
        @Override
        public CommentSender createFromParcel(Parcel source) {
            return new CommentSender(source);
        }

        @Override
        public CommentSender[] newArray(int size) {
            return new CommentSender[size];
        }
    };
}
