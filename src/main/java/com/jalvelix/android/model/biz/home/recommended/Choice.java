/*
 * Pairs a tag string with a resource id string and parcels both in a fixed order: tag first, then
 * srcResId. It has no Gson annotations, so instances are built through its constructors or
 * setters.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

public class Choice implements Parcelable {
    private String tag;
    private String srcResId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSrcResId() {
        return srcResId;
    }

    public void setSrcResId(String srcResId) {
        this.srcResId = srcResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeString(this.srcResId);
    }

    public Choice() {
    }

    public Choice(String tag, String srcResId) {
        this.tag = tag;
        this.srcResId = srcResId;
    }

    /**
     * This read order must mirror writeToParcel. Swapping the two lines would put the tag into
     * srcResId.
     */
    protected Choice(Parcel in) {
        this.tag = in.readString();
        this.srcResId = in.readString();
    }

    public static final Parcelable.Creator<Choice> CREATOR = new Parcelable.Creator<Choice>() {
        @Override
        public Choice createFromParcel(Parcel source) {
            return new Choice(source);
        }

        @Override
        public Choice[] newArray(int size) {
            return new Choice[size];
        }
    };
}
