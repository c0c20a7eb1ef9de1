/*
 * Holds one tag, read from JSON by Gson and passed between components in a Parcel: id, text, like
 * count, creation time, creator id and a liked flag. Identity rests on the id alone, so two tags
 * with the same id but different text or counts are equal and hash alike in sets and list lookups.
 * praise changes the flag and count in place, and the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.jalvelix.android.model.biz.common.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagInfo implements Parcelable {

    public static final String TYPE_SPEECH_LIVE_ITEM   = "com.jalvelix.android.content.TAG_TYPE_SPEECH_LIVE_ITEM";
    public static final String TYPE_CONTENT_COMMON     = "com.jalvelix.android.content.TAG_TYPE_NORMAL";

    @SerializedName("_id")          private String              mId;
    @SerializedName("name")         private String              mText;
    @SerializedName("likes")        private int                 mPraises;
    @SerializedName("createTime")   private long                mCreateTime;
    @SerializedName("creator")      private String              mCreatorId;
    @SerializedName("liked")        private boolean             mPraised;


    public TagInfo() {
    }

    /**
     * Builds a tag that carries only an id, which is enough for equals and hashCode; the other
     * fields keep their defaults of null, 0 and false.
     */
    public TagInfo(String id) {
        setId(id);
    }

    protected TagInfo(Parcel in) {
        mId = in.readString();
        mText = in.readString();
        mPraises = in.readInt();
        mCreateTime = in.readLong();
        mCreatorId = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, to match writeToParcel.
        mPraised = in.readByte() != 0;
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagInfo)) return false;

        TagInfo tagInfo = (TagInfo) o;

        // A null id equals only another null id, so two tags without ids compare equal and both
        // hash to 0.
        if (mId != null) {
            return mId.equals(tagInfo.mId);
        } else {
            return tagInfo.mId == null;
        }

    }

    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mText);
        dest.writeInt(mPraises);
        dest.writeLong(mCreateTime);
        dest.writeString(mCreatorId);
        dest.writeByte((byte) (mPraised ? 1 : 0));
    }

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public int getPraises() {
        return mPraises;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public String getCreatorId() {
        return mCreatorId;
    }

    public boolean isPraised() {
        return mPraised;
    }

    protected void setId(String mId) {
        this.mId = mId;
    }

    /**
     * Returns this so subclasses can chain the call after construction.
     */
    protected TagInfo setText(String mText) {
        this.mText = mText;
        return this;
    }

    /**
     * Each call adds one to the count even when mPraised is already true; for example, 5 becomes 7
     * after two calls.
     */
    public void praise() {
        this.mPraised = true;
        this.mPraises++;
    }

}
