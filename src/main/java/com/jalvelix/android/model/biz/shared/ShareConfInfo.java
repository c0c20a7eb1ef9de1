/*
 * Holds the four values a share needs, which Gson fills from the shareTarget, shareTitle,
 * shareDesc and shareImageUrl keys and which are read only through getters. Because it is
 * Parcelable, a whole share configuration can be handed to another screen and rebuilt there by
 * CREATOR.
 */
package com.jalvelix.android.model.biz.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a share of the planting game or a vote carries: target link, title, description, image.
 */
public class ShareConfInfo implements Parcelable {

    @SerializedName("shareTarget")
    private String shareTarget;
    @SerializedName("shareTitle")
    private String shareTitle;
    @SerializedName("shareDesc")
    private String shareDesc;
    @SerializedName("shareImageUrl")
    private String shareImageUrl;

    public ShareConfInfo() {
    }

    public String getShareTarget() {
        return shareTarget;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is target, title, description, image URL, and the reads in the parcel
        // constructor match it one for one; a new field must go at the same position on both
        // sides.
        dest.writeString(this.shareTarget);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDesc);
        dest.writeString(this.shareImageUrl);
    }

    protected ShareConfInfo(Parcel in) {
        this.shareTarget = in.readString();
        this.shareTitle = in.readString();
        this.shareDesc = in.readString();
        this.shareImageUrl = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel and to allocate arrays
     * of them.
     */
    public static final Creator<ShareConfInfo> CREATOR = new Creator<ShareConfInfo>() {
        @Override
        public ShareConfInfo createFromParcel(Parcel source) {
            return new ShareConfInfo(source);
        }

        @Override
        public ShareConfInfo[] newArray(int size) {
            return new ShareConfInfo[size];
        }
    };
}
