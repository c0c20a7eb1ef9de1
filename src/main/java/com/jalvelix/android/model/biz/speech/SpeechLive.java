/*
 * Represents a speech live event as Gson parses it from JSON: id, topic, start time, category,
 * masters, whether the user has collected it, intro and banner pictures, audio source, comment
 * count, top comments and an action string. It travels between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, from mId
 * through mAction. Only a few fields can be changed after parsing: the id, the category, the
 * collected flag, the comment count and the top comments. Every other field is fixed once Gson or
 * a parcel fills it.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Speech's Entity
 */
public class SpeechLive implements Parcelable {

    @SerializedName("_id")
    private String mId;

    @SerializedName("liveTopic")
    private String mTopic;

    /**
     * Defaults to 0 when the JSON has no startTime.
     */
    @SerializedName("startTime")
    private long mStartTime;

    @SerializedName("category")
    private String mCategory;

    @SerializedName("masters")
    private List<SpeechMaster> mParticipants;

    /**
     * Reflects the key isInCollection. updateCollected changes it locally after the user toggles
     * it.
     */
    @SerializedName("isInCollection")
    private boolean mCollected;

    @SerializedName("introPic")
    private String mIntroPicUri;

    @SerializedName("bannerPic")
    private String mBannerImgUri;

    @SerializedName("audioSrc")
    private String mAudioSrcUri;

    @SerializedName("commentCount")
    private int commentCount;

    @SerializedName("topComments")
    private List<CommentEntry> mTopComments;

    @SerializedName("action")
    private String mAction;

    public SpeechLive() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTopic);
        dest.writeLong(mStartTime);
        dest.writeString(mCategory);
        dest.writeTypedList(mParticipants);
        // Stored as one byte, 1 or 0. The constructor reads true only when the byte equals 1,
        // which matches what is written here.
        dest.writeByte((byte) (mCollected ? 1 : 0));
        dest.writeString(mIntroPicUri);
        dest.writeString(mBannerImgUri);
        dest.writeString(mAudioSrcUri);
        dest.writeInt(this.commentCount);
        dest.writeTypedList(this.mTopComments);
        dest.writeString(this.mAction);
    }

    /**
     * Public so it can be called directly as well as through CREATOR. It reads every field in the
     * order writeToParcel writes them, and changing either method requires the same change in the
     * other.
     */
    public SpeechLive(Parcel in) {
        this.mId = in.readString();
        this.mTopic = in.readString();
        this.mStartTime = in.readLong();
        this.mCategory = in.readString();
        // Uses SpeechMaster's CREATOR to rebuild each master. A list written as null reads back as
        // null.
        this.mParticipants = in.createTypedArrayList(SpeechMaster.CREATOR);
        this.mCollected = in.readByte() == 1;
        this.mIntroPicUri = in.readString();
        this.mBannerImgUri = in.readString();
        this.mAudioSrcUri = in.readString();
        this.commentCount = in.readInt();
        this.mTopComments = in.createTypedArrayList(CommentEntry.CREATOR);
        this.mAction = in.readString();
    }

    public static final Creator<SpeechLive> CREATOR = new Creator<SpeechLive>() {
        @Override
        public SpeechLive createFromParcel(Parcel source) {
            return new SpeechLive(source);
        }

        @Override
        public SpeechLive[] newArray(int size) {
            return new SpeechLive[size];
        }
    };

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Counts the masters without risking null: it returns 0 when the list is null, and 3 for three
     * masters. getParticipants, by contrast, can return null.
     */
    public int participants() {
        return mParticipants == null ? 0 : mParticipants.size();
    }

    public boolean isCollected() {
        return mCollected;
    }

    public String getId() {
        return mId;
    }

    public String getTopic() {
        return mTopic;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getCategory() {
        return mCategory;
    }

    public List<SpeechMaster> getParticipants() {
        return mParticipants;
    }

    public String getBannerImgUri() {
        return mBannerImgUri;
    }

    public String getIntroPicUri() {
        return mIntroPicUri;
    }

    public String getAudioSrcUri() {
        return mAudioSrcUri;
    }

    public List<CommentEntry> getTopComments() {
        return mTopComments;
    }

    public String getAction() {
        return mAction;
    }

    public void updateCollected(boolean isCollected) {
        this.mCollected = isCollected;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    /**
     * Stores the given list as it is, and null is accepted.
     */
    public void setTopComments(List<CommentEntry> mTopComments) {
        this.mTopComments = mTopComments;
    }

    /**
     * Prints the fields from mId through mAudioSrcUri. It leaves out commentCount, mTopComments
     * and mAction, and prints the masters through the list's own toString.
     */
    @Override
    public String toString() {
        return "SpeechLive{" +
                "mId='" + mId + '\'' +
                ", mTopic='" + mTopic + '\'' +
                ", mStartTime=" + mStartTime +
                ", mCategory='" + mCategory + '\'' +
                ", mParticipants=" + mParticipants +
                ", mCollected=" + mCollected +
                ", mIntroPicUri='" + mIntroPicUri + '\'' +
                ", mBannerImgUri='" + mBannerImgUri + '\'' +
                ", mAudioSrcUri='" + mAudioSrcUri + '\'' +
                '}';
    }
}
