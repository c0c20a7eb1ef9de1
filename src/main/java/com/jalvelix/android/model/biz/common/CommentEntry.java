/*
 * Comment model used three ways: Gson fills it from JSON, map() flattens it into form fields for
 * posting, and Parcelable lets Android carry it between components, nested replies included.
 * Identity rests on _id alone, so two entries with the same id but different content are equal,
 * and hashCode agrees. Several getters turn null or empty text into "" so callers can show it
 * directly. Parcel writing and reading must list the thirteen values in one shared order.
 */
package com.jalvelix.android.model.biz.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvelix.android.model.trans.req.FormDataFields;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentEntry implements Parcelable, FormDataFields {

    /**
     * Public so other code can use them as attachedType values. This class itself never reads
     * them.
     */
    public static final String COMMENT_ATTACH_COMMENT = "comment";
    public static final String COMMENT_ATTACH_COURSE = "course";
    public static final String COMMENT_ATTACH_LIVE = "live";
    public static final String COMMENT_ATTACH_LIVE_ITEM = "live_item";
    public static final String COMMENT_ATTACH_USER = "user";
    public static final String COMMENT_ATTACH_OTHER = "touTiao";
    /**
     * Outgoing form keys. Content is sent as commentContent, while incoming JSON uses content.
     */
    public static final String SERIALIZE_CONTENT_POST = "commentContent";
    public static final String SERIALIZE_ATTACHED_ID = "attachedId";
    public static final String SERIALIZE_ATTACHED_TYPE = "attachedType";
    private static final String SERIALIZE_ID = "_id";
    private static final String SERIALIZE_LIKES = "likes";
    private static final String SERIALIZE_CONTENT = "content";
    private static final String SERIALIZE_SENDER = "sender";
    private static final String SERIALIZE_CREATE_TIME = "createTime";
    private static final String SERIALIZE_COMMENT_TYPE = "commentType";

    @SerializedName("_id")
    private String mId;
    @SerializedName("attachedId")
    private String mAttachedId;
    @SerializedName("attachedType")
    private String mAttachedType;
    @SerializedName("content")
    private String mContent;
    @SerializedName("createTime")
    private long mCommentTime;
    @SerializedName("likes")
    private int mLikesCount;
    @SerializedName("sender")
    private SenderBean mSender;
    @SerializedName("liked")
    private boolean isLike;
    /**
     * Nested replies, each itself a CommentEntry, so parcelling recurses through the same CREATOR.
     */
    @SerializedName("comments")//评论复合体
    private List<CommentEntry> commentReply;

    /**
     * Has no SerializedName, so Gson matches it by the field name itself. map() sends it as
     * commentType only when it is non-empty.
     */
    private String mCommentType;
    @SerializedName("receiver")
    private ReplyBean receiver;
    @SerializedName("brief")//摘要
    private String mBrief;
    @SerializedName("commentCount")//评论数
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Returns this so calls can be chained, as setCommentReply also does.
     */
    public CommentEntry setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        return this;
    }


    @Override
    public Map<String, String> map() {
        Map<String, String> map = new HashMap<>();
        map.put(SERIALIZE_ATTACHED_ID, mAttachedId);
        // Null or empty content and attachedType become "" so their keys are always present.
        // attachedId is passed as is and may be null.
        map.put(SERIALIZE_CONTENT_POST, TextUtils.isEmpty(mContent) ? "" : mContent);
        map.put(SERIALIZE_ATTACHED_TYPE, TextUtils.isEmpty(mAttachedType) ? "" : mAttachedType);
        if (!TextUtils.isEmpty(mCommentType)) {
            map.put(SERIALIZE_COMMENT_TYPE, mCommentType);
        }

        // The sender's id, name and avatar are sent under the receiver keys. Name and avatar come
        // through getters that turn null into "", but the id may be null.
        if (mSender != null) {
            map.put("receiverId", mSender.getSenderId());
            map.put("receiverName", mSender.getName());
            map.put("receiverAvatar", mSender.getAvatarUri());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CommentEntry) {
            CommentEntry item = (CommentEntry) obj;
            // Only the id decides equality; likes, content and replies are ignored, which matches
            // hashCode below.
            return mId.equals(item.mId);
        } else {
            return false;
        }
    }

    public CommentEntry(String id) {
        mId = id;
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    /**
     * Returns "" instead of null so display code needs no null check. getContent does the same.
     */
    public String getBrief() {
        return TextUtils.isEmpty(mBrief) ? "" : mBrief;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public List<CommentEntry> getCommentReply() {
        return commentReply;
    }

    public CommentEntry setCommentReply(List<CommentEntry> reply) {
        commentReply = reply;
        return this;
    }

    public String getId() {
        return mId;
    }

    public String getAttachedId() {
        return mAttachedId;
    }

    public String getAttachedType() {
        return mAttachedType;
    }

    public String getContent() {
        return mContent == null ? "" : mContent;
    }

    public long getCommentTime() {
        return mCommentTime;
    }

    public int getLikesCount() {
        return mLikesCount;
    }

    public SenderBean getSender() {
        return mSender;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setAttachedId(String attachedId) {
        mAttachedId = attachedId;
    }

    public void setAttachedType(String attachedType) {
        mAttachedType = attachedType;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setCommentTime(long commentTime) {
        mCommentTime = commentTime;
    }

    public void setCommentType(String commentType) {
        mCommentType = commentType;
    }

    public void setLikesCount(int likesCount) {
        mLikesCount = likesCount;
    }

    public void setSender(SenderBean sender) {
        mSender = sender;
    }

    public ReplyBean getReceiver() {
        return receiver;
    }

    public void setReceiver(ReplyBean receiver) {
        this.receiver = receiver;
    }

    /**
     * Author details nested in a comment, read from the JSON keys avatar, name and senderId. They
     * are parcelled as three strings in that same order.
     */
    public static class SenderBean implements Parcelable {

        @SerializedName("avatar")
        private String avatarUri;
        @SerializedName("name")
        private String name;
        @SerializedName("senderId")
        private String senderId;

        public String getAvatarUri() {
            return avatarUri == null ? "" : avatarUri;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setAvatarUri(String avatarUri) {
            this.avatarUri = avatarUri;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatarUri);
            dest.writeString(this.name);
            dest.writeString(this.senderId);
        }

        public SenderBean() {
        }

        protected SenderBean(Parcel in) {
            this.avatarUri = in.readString();
            this.name = in.readString();
            this.senderId = in.readString();
        }

        public static final Parcelable.Creator<SenderBean> CREATOR = new Parcelable.Creator<SenderBean>() {
            @Override
            public SenderBean createFromParcel(Parcel source) {
                return new SenderBean(source);
            }

            @Override
            public SenderBean[] newArray(int size) {
                return new SenderBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mAttachedId);
        dest.writeString(this.mAttachedType);
        dest.writeString(this.mContent);
        dest.writeLong(this.mCommentTime);
        dest.writeInt(this.mLikesCount);
        // writeParcelable records the object's class along with it so the reader can find the
        // right CREATOR. The read side passes the matching class loader.
        dest.writeParcelable(this.mSender, flags);
        dest.writeTypedList(this.commentReply);
        dest.writeString(this.mCommentType);
        dest.writeParcelable(this.receiver, flags);
        // The flag travels as one byte, 1 for true and 0 for false. Reading treats any nonzero
        // byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeString(this.mBrief);
        dest.writeInt(this.commentCount);
    }

    public CommentEntry() {
    }

    /**
     * Must read in the exact order writeToParcel wrote. Adding a field to one method but not the
     * other shifts every later value.
     */
    protected CommentEntry(Parcel in) {
        this.mId = in.readString();
        this.mAttachedId = in.readString();
        this.mAttachedType = in.readString();
        this.mContent = in.readString();
        this.mCommentTime = in.readLong();
        this.mLikesCount = in.readInt();
        this.mSender = in.readParcelable(SenderBean.class.getClassLoader());
        // Rebuilds the reply list with this class's own CREATOR, so each reply runs this
        // constructor in turn.
        this.commentReply = in.createTypedArrayList(CommentEntry.CREATOR);
        this.mCommentType = in.readString();
        this.receiver = in.readParcelable(ReplyBean.class.getClassLoader());
        this.isLike = in.readByte() != 0;
        this.mBrief = in.readString();
        this.commentCount = in.readInt();
    }

    public static final Creator<CommentEntry> CREATOR = new Creator<CommentEntry>() {
        @Override
        public CommentEntry createFromParcel(Parcel source) {
            return new CommentEntry(source);
        }

        @Override
        public CommentEntry[] newArray(int size) {
            return new CommentEntry[size];
        }
    };
}
