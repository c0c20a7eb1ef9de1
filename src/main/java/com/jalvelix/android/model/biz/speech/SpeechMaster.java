/*
 * Holds one lecturer's profile, filled by Gson from the JSON keys named on each field and passed
 * between Android components as a Parcelable. Identity rests on the id alone, so instances with
 * different names or counts are equal when their ids match. The like count and the liked flag
 * change together only through like() and unlike().
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 *  演讲故事-讲师信息
 */
public class SpeechMaster implements Parcelable {

    @SerializedName("masterId")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("avatar")
    private String mAvatarUri;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("desc")
    private String mDescription;
    @SerializedName("gender")
    private int mGender;
    @SerializedName("likesForThisLive")
    private int mPraises;
    private boolean mPraised;

    public SpeechMaster() {
    }

    public SpeechMaster(String id) {
        setId(id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a field added to or moved in
     * one method must change in the other. A non-zero byte reads back as true. It is private, so
     * instances are rebuilt only through CREATOR.
     */
    private SpeechMaster(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mAvatarUri = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        mGender = in.readInt();
        mPraises = in.readInt();
        mPraised = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mAvatarUri);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeInt(mGender);
        dest.writeInt(mPraises);
        dest.writeByte((byte) (mPraised ? 1 : 0));
    }

    public static final Creator<SpeechMaster> CREATOR = new Creator<SpeechMaster>() {
        @Override
        public SpeechMaster createFromParcel(Parcel in) {
            return new SpeechMaster(in);
        }

        @Override
        public SpeechMaster[] newArray(int size) {
            return new SpeechMaster[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Only the id is compared, through TextUtils.equals, so two masters whose ids are both
        // null also count as equal.
        if (obj == null || !(obj instanceof SpeechMaster))
            return false;

        if (obj == this)
            return true;

        SpeechMaster m = (SpeechMaster) obj;
        return TextUtils.equals(mId, m.mId);
    }

    /**
     * Hashes the same id that equals compares and gives 0 for a null id, so equal objects share a
     * hash code.
     */
    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 0;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return TextUtils.isEmpty(mName) ? "" : mName;
    }

    public String getAvatarUri() {
        return mAvatarUri;
    }

    public String getTitle() {
        return TextUtils.isEmpty(mTitle) ? "" : mTitle;
    }

    public String getDesc() {
        return mDescription;
    }

    public int getGender() {
        return mGender;
    }

    public int getPraises() {
        return mPraises;
    }

    public boolean hasPraised() {
        return mPraised;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setAvatarUri(String avatarUri) {
        mAvatarUri = avatarUri;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDesc(String desc) {
        mDescription = desc;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public void setPraises(int praises) {
        mPraises = praises;
    }

    /**
     * Sets the flag and adds one to the count, e.g. 12 becomes 13. The count changes on every call
     * whatever the flag was, so check hasPraised first to avoid counting twice.
     */
    public void like() {
        mPraised = true;
        mPraises++;
    }

    /**
     * Undoes like(): clears the flag and takes one from the count, e.g. 13 back to 12.
     */
    public void unlike() {
        mPraised = false;
        mPraises--;
    }

}
