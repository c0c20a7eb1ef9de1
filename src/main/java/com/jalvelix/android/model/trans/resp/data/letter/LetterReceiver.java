/*
 * Holds the receiving user's id, name and avatar for a Letter, read by Gson from "receiverId",
 * "name" and "avatar". It is Parcelable so Letter can nest it with writeParcelable. Its three
 * strings are written and read in the order id, name, avatar.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LetterReceiver implements Parcelable {

    @SerializedName("receiverId")
    private String receiverId;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    public String getReceiverId() {
        return receiverId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiverId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    public LetterReceiver() {
    }

    /**
     * Called only through CREATOR. Each readString returns null where a null was written.
     */
    protected LetterReceiver(Parcel in) {
        this.receiverId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<LetterReceiver> CREATOR = new Parcelable.Creator<LetterReceiver>() {
        @Override
        public LetterReceiver createFromParcel(Parcel source) {
            return new LetterReceiver(source);
        }

        @Override
        public LetterReceiver[] newArray(int size) {
            return new LetterReceiver[size];
        }
    };
}
