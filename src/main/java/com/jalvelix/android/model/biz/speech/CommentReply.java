/*
 * Holds one reply as the app assembles it from comment entries. Its values are set one by one
 * through the setters, and the Parcelable methods let the assembled reply move to another screen.
 * The writer and the parcel constructor list the eight fields in the same order, and each side
 * uses the matching typed call for every field.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reply under a round-table comment, built from the comment entries for display: the reviewer
 * (who wrote it) replying to the replier (whose id is replyUid). reviewUid above 0 shows the reply
 * as "reviewer 回复 replier", 0 shows only the reviewer's name.
 */
public class CommentReply implements Parcelable {

    private String attachId;
    private long reviewUid;
    private String reviewUName;
    private String reviewAvatar;
    private String reviewContent;
    private String replyUid;
    private String replyUName;
    private long createTime;

    public CommentReply() {
    }

    protected CommentReply(Parcel in) {
        this.attachId = in.readString();
        // reviewUid goes through writeLong and readLong, while replyUid, a String, goes through
        // writeString and readString; using the wrong call would shift every later field.
        this.reviewUid = in.readLong();
        this.reviewUName = in.readString();
        this.reviewAvatar = in.readString();
        this.reviewContent = in.readString();
        this.replyUid = in.readString();
        this.replyUName = in.readString();
        // createTime is the last value written and read, so a new field must be appended on both
        // sides in the same place.
        this.createTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attachId);
        dest.writeLong(this.reviewUid);
        dest.writeString(this.reviewUName);
        dest.writeString(this.reviewAvatar);
        dest.writeString(this.reviewContent);
        dest.writeString(this.replyUid);
        dest.writeString(this.replyUName);
        dest.writeLong(this.createTime);
    }

    /**
     * Rebuilds replies through the protected parcel constructor, so code outside the package and
     * its subclasses can get a reply from a parcel only through this creator.
     */
    public static final Creator<CommentReply> CREATOR = new Creator<CommentReply>() {
        @Override
        public CommentReply createFromParcel(Parcel source) {
            return new CommentReply(source);
        }

        @Override
        public CommentReply[] newArray(int size) {
            return new CommentReply[size];
        }
    };

    /**
     * Id of the comment entry this reply was made from.
     */
    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public long getReviewUid() {
        return reviewUid;
    }

    public void setReviewUid(long reviewUid) {
        this.reviewUid = reviewUid;
    }

    public String getReviewUName() {
        return reviewUName;
    }

    public void setReviewUName(String reviewUName) {
        this.reviewUName = reviewUName;
    }

    public String getReviewAvatar() {
        return reviewAvatar;
    }

    public void setReviewAvatar(String reviewAvatar) {
        this.reviewAvatar = reviewAvatar;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getReplyUid() {
        return replyUid;
    }

    /**
     * replyUid holds the replied-to user's id as text, so an id of 42 is stored as the string "42"
     * rather than a number.
     */
    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public String getReplyUName() {
        return replyUName;
    }

    public void setReplyUName(String replyUName) {
        this.replyUName = replyUName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
