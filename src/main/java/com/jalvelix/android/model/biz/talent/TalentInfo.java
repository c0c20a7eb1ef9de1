/*
 * Describes one talent entry parsed by Gson from the keyed JSON fields, including follow state and
 * follower count, and passed between Android components as a Parcelable. Equality and hashing use
 * the id alone, so lists and sets treat entries with the same id as one item. The expandable flag
 * is kept only on the object for display and does not travel in the parcel.
 */
package com.jalvelix.android.model.biz.talent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TalentInfo implements Parcelable {

    @SerializedName("_id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("bannerPic")
    private String mBannerUri;
    @SerializedName("avatar")
    private String mCoverUri;
    @SerializedName("title")
    private String mTitle;
    /**
     * The JSON "fullDesc" value lives here and is read by getDescription. The separate "desc" key
     * below lives in desc and is read by getDesc.
     */
    @SerializedName("fullDesc")
    private String mDescription;
    @SerializedName("hasFollowed")
    private boolean mFollowStat;

    @SerializedName("followers")
    private int followers;
    @SerializedName("desc")
    private String desc;
    @SerializedName("mTags")
    private String tags;

    @SerializedName("action")
    private String mAction;

    /**
     * Has no serialized key name and is neither written to nor read from the parcel, so an
     * unparceled copy always starts with false.
     */
    private boolean isExpandable;

    public TalentInfo() {
    }

    public TalentInfo(String id) {
        mId = id;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so the two methods must change
     * together.
     */
    public TalentInfo(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mBannerUri = in.readString();
        mCoverUri = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        // The follow flag travels as one byte, written as 1 or 0. Only a byte equal to 1 reads
        // back as true.
        mFollowStat = in.readByte() == 1;
        followers = in.readInt();
        desc = in.readString();
        tags = in.readString();
        mAction = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mBannerUri);
        dest.writeString(mCoverUri);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeByte((byte) (mFollowStat ? 1 : 0));
        dest.writeInt(followers);
        dest.writeString(desc);
        dest.writeString(tags);
        dest.writeString(mAction);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TalentInfo))
            return false;
        TalentInfo info = (TalentInfo) obj;
        // Two entries are equal when their ids match, including when both ids are null. A non-null
        // id never equals a null one.
        if (mId != null) {
            return mId.equals(info.mId);
        } else {
            return (info.mId == null);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals and gives 0 when it is null, keeping equal entries in the
        // same hash bucket.
        return (mId != null ? mId.hashCode() : 0);
    }

    public static final Creator<TalentInfo> CREATOR = new Creator<TalentInfo>() {
        @Override
        public TalentInfo createFromParcel(Parcel in) {
            return new TalentInfo(in);
        }

        @Override
        public TalentInfo[] newArray(int size) {
            return new TalentInfo[size];
        }
    };


    public boolean isExpandable() {
        return isExpandable;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }

    public String getTags() {
        return tags;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getBannerUri() {
        return mBannerUri;
    }

    public String getCoverUri() {
        return mCoverUri;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean hasFollowed() {
        return mFollowStat;
    }

    public String getAction() {
        return mAction;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setBannerUri(String bannerUri) {
        mBannerUri = bannerUri;
    }

    public void setCoverUri(String coverUri) {
        mCoverUri = coverUri;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setFollowStat(boolean followStat) {
        mFollowStat = followStat;
    }

}
