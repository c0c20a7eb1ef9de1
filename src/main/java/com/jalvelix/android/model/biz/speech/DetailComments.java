/*
 * Represents one comment under a class discussion topic. It carries the comment's id, the owning
 * live id, its text, the sender, a like count, whether the current user liked it, a creation time
 * and a list of replies, plus a UI flag for scrolling. Every field is mutable through setters. The
 * comment travels between components as a Parcelable, so writeToParcel and the Parcel constructor
 * must keep the same field order: id, liveId, content, sender, likes, isLike, canScroll,
 * createTime, replies. RoundTableComments holds lists of these.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂讨论评论子项实体类.
 */
public class DetailComments implements Parcelable{

    private String id;
    private String liveId;

    private String content;
    private CommentSender sender;
    private int likes;
    private boolean isLike;
    private long createTime;
    /**
     * Stays null until setCommentReplies or addReply supplies a list. Callers of getCommentReplies
     * must handle null.
     */
    private List<CommentReply> commentReplies;
    //滑动至置顶
    private boolean canScroll;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public CommentSender getSender() {
        return sender;
    }

    public void setSender(CommentSender sender) {
        this.sender = sender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommentReply> getCommentReplies() {
        return commentReplies;
    }

    public void setCommentReplies(List<CommentReply> commentReplies) {
        this.commentReplies = commentReplies;
    }

    /**
     * Creates the list on first use and appends at the end, so replies stay in the order they were
     * added. The likes count and other fields are untouched.
     */
    public void addReply(CommentReply reply) {
        if (this.commentReplies == null) {
            this.commentReplies = new ArrayList<>();
        }
        commentReplies.add(reply);
    }

    public DetailComments() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.liveId);
        dest.writeString(this.content);
        dest.writeParcelable(this.sender, flags);
        dest.writeInt(this.likes);
        // Each boolean takes one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canScroll ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
        // Written last, and a null list reads back as null.
        dest.writeTypedList(this.commentReplies);
    }

    /**
     * Mirrors writeToParcel's order field by field. A change to one method needs the same change
     * in the other.
     */
    protected DetailComments(Parcel in) {
        this.id = in.readString();
        this.liveId = in.readString();
        this.content = in.readString();
        // The class loader lets Parcel build the nested CommentSender.
        this.sender = in.readParcelable(CommentSender.class.getClassLoader());
        this.likes = in.readInt();
        this.isLike = in.readByte() != 0;
        this.canScroll = in.readByte() != 0;
        this.createTime = in.readLong();
        this.commentReplies = in.createTypedArrayList(CommentReply.CREATOR);
    }

    public static final Parcelable.Creator<DetailComments> CREATOR = new Parcelable.Creator<DetailComments>() {
        @Override
        public DetailComments createFromParcel(Parcel source) {
            return new DetailComments(source);
        }

        @Override
        public DetailComments[] newArray(int size) {
            return new DetailComments[size];
        }
    };
}
