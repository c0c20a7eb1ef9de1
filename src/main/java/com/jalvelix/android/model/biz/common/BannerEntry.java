/*
 * Banner data that Gson fills from the JSON keys name, type, action and bannerPic, and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * move the same four strings in the same order, so a new field must go at the same position in
 * both.
 */
package com.jalvelix.android.model.biz.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerEntry implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("action")
    protected String mAction;
    @SerializedName("bannerPic")
    protected String mImageUri;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return mAction;
    }

    public String getImageUri() {
        return mImageUri;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.mAction);
        dest.writeString(this.mImageUri);
    }

    public BannerEntry() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: name, type, action, image. A mismatch
     * would put values into the wrong fields.
     */
    protected BannerEntry(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.mAction = in.readString();
        this.mImageUri = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an empty array.
     */
    public static final Parcelable.Creator<BannerEntry> CREATOR = new Parcelable.Creator<BannerEntry>() {
        @Override
        public BannerEntry createFromParcel(Parcel source) {
            return new BannerEntry(source);
        }

        @Override
        public BannerEntry[] newArray(int size) {
            return new BannerEntry[size];
        }
    };
}
