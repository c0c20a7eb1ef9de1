/*
 * Represents one class discussion topic: its attached id, title, total comment count, live id and
 * the comments loaded so far. It also carries four UI state flags (load finished, recycler shown,
 * more comments loaded, adapter set), and these travel with the topic through parcels. Identity in
 * equals and hashCode rests only on attachedId, so two objects with the same id but different
 * comments or flags count as equal. The parcel order is title, attachedId, count, comments, the
 * four flags, then liveId, and both parcel methods must keep it.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 课堂讨论评论主体实体类.
 */
public class RoundTableComments implements Parcelable{

    private String attachedId;//课堂讨论Id.
    private String title;//课堂讨论主题.
    private int commentCount;//主题下的评论数量.
    private String liveId;
    private List<DetailComments> comments;//主题下的评论子类.
    /**
     * These defaults (true here, false for the other three flags) apply only through the plain
     * constructors. The Parcel constructor overwrites all four flags with the stored values.
     */
    private boolean isLoadFinish = true;//评论是否加载完成.
    private boolean isShowRecycler = false;//重新设置自定义RecyclerView层次结构
    private boolean isLoadMoreComment = false;//是否加载了更多评论.
    private boolean isSetRecyclerViewAdapter = false;//是否设置

    public RoundTableComments() {

    }

    /**
     * Reads title before attachedId and liveId last, the same order writeToParcel uses.
     */
    protected RoundTableComments(Parcel in) {
        this.title = in.readString();
        this.attachedId = in.readString();
        this.commentCount = in.readInt();
        this.comments = in.createTypedArrayList(DetailComments.CREATOR);
        this.isLoadFinish = in.readByte() != 0;
        this.isShowRecycler = in.readByte() != 0;
        this.isLoadMoreComment = in.readByte() != 0;
        this.isSetRecyclerViewAdapter = in.readByte() != 0;
        this.liveId = in.readString();
    }

    public RoundTableComments(String attachedId) {
        this.attachedId = attachedId;
    }

    /**
     * Compares only attachedId. Because the check uses instanceof, a subclass instance can equal a
     * plain one. This object's attachedId must be non-null, and the no-argument constructor leaves
     * it null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoundTableComments)) return false;
        final RoundTableComments comments = (RoundTableComments) o;
        return attachedId.equals(comments.attachedId);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing attachedId alone. It has the same non-null
        // requirement.
        return attachedId.hashCode();
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public boolean isSetRecyclerViewAdapter() {
        return isSetRecyclerViewAdapter;
    }

    public void setSetRecyclerViewAdapter(boolean setRecyclerViewAdapter) {
        isSetRecyclerViewAdapter = setRecyclerViewAdapter;
    }

    public boolean isLoadFinish() {
        return isLoadFinish;
    }

    public void setLoadFinish(boolean loadFinish) {
        isLoadFinish = loadFinish;
    }

    public boolean isLoadMoreComment() {
        return isLoadMoreComment;
    }

    public void setLoadMoreComment(boolean loadMoreComment) {
        isLoadMoreComment = loadMoreComment;
    }

    public String getAttachedId() {
        return attachedId;
    }

    public void setAttachedId(String attachedId) {
        this.attachedId = attachedId;
    }

    public void setComments(List<DetailComments> comments) {
        this.comments = comments;
    }

    /**
     * Kept apart from the loaded list's size. For example, the count can be 30 while only 10
     * comments have been loaded.
     */
    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Assigns the same field as setComments.
     */
    public void setCommentses(List<DetailComments> comments) {
        this.comments = comments;
    }

    public boolean isShowRecycler() {
        return isShowRecycler;
    }

    public void setShowRecycler(boolean showRecycler) {
        isShowRecycler = showRecycler;
    }

    /**
     * Returns "" for a null or empty title, so callers never receive null here.
     */
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DetailComments> getComments() {
        return comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.attachedId);
        dest.writeInt(this.commentCount);
        // A null comment list reads back as null, and an empty list reads back as empty.
        dest.writeTypedList(this.comments);
        dest.writeByte(this.isLoadFinish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowRecycler ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoadMoreComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSetRecyclerViewAdapter ? (byte) 1 : (byte) 0);
        dest.writeString(this.liveId);
    }

    public static final Parcelable.Creator<RoundTableComments> CREATOR = new Parcelable.Creator<RoundTableComments>() {
        @Override
        public RoundTableComments createFromParcel(Parcel source) {
            return new RoundTableComments(source);
        }

        @Override
        public RoundTableComments[] newArray(int size) {
            return new RoundTableComments[size];
        }
    };
}
