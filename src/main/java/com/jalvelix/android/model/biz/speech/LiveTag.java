/*
 * Holds a tag's text together with the id of the live item it belongs to, read from the JSON key
 * liveItemId. It extends TagInfo, and its parcel code appends that id after the parent's data in
 * both directions.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.common.shared.TagInfo;
import com.google.gson.annotations.SerializedName;

/**
 * LiveTag entity holding Tag content and corresponding liveItemId information
 */
public class LiveTag extends TagInfo {

    @SerializedName("liveItemId")
    private String mAttachedId;

    public LiveTag() {
    }

    public LiveTag(String text) {
        super(text);
    }

    /**
     * super(in) must run first so the parent's fields are consumed before the attached id,
     * matching writeToParcel.
     */
    private LiveTag(Parcel in) {
        super(in);
        this.mAttachedId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mAttachedId);
    }

    public static final Creator<LiveTag> CREATOR = new Creator<LiveTag>() {
        @Override
        public LiveTag createFromParcel(Parcel source) {
            return new LiveTag(source);
        }

        @Override
        public LiveTag[] newArray(int size) {
            return new LiveTag[size];
        }
    };

    public String getAttachedId() {
        return mAttachedId;
    }

    /**
     * Returns this typed as LiveTag so calls can be chained on a LiveTag without a cast.
     */
    @Override
    public LiveTag setText(String text) {
        super.setText(text);
        return this;
    }
}
