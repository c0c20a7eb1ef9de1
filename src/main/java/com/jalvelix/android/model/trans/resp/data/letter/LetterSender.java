/*
 * Holds a letter's sender as Gson reads it and passes it between components as a Parcelable. id,
 * name and avatarUri are written and read in that order. avatarUri is the only field with a
 * setter, so the avatar can be replaced after parsing. Any later parceling carries the new value.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Sender of a letter: id, display name and avatar.
 */
public class LetterSender implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * The Java name differs from the JSON key "avatar"; Gson goes by the annotation.
     */
    @SerializedName("avatar")
    private String avatarUri;

    public LetterSender() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    /**
     * Changes only this instance. Copies that were already parceled keep the old uri.
     */
    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatarUri);
    }

    protected LetterSender(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatarUri = in.readString();
    }

    public static final Creator<LetterSender> CREATOR = new Creator<LetterSender>() {
        @Override
        public LetterSender createFromParcel(Parcel source) {
            return new LetterSender(source);
        }

        @Override
        public LetterSender[] newArray(int size) {
            return new LetterSender[size];
        }
    };
}
