/*
 * Holds a live message's added content: a brief text, like and comment counts, a link block, tags
 * and the top comments. Gson fills it from JSON using the SerializedName keys, and Android moves
 * it between components as a Parcelable. The parcel code extends LiveMsg's and calls the parent
 * first, so the parent's fields lead the parcel and this class's fields follow in one fixed order.
 * The package-private setPraises and appendNewComment let same-package code such as RadioMsg
 * update the message after a like or a new comment.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Speech's Live Message
 */
public class ConferenceMsg extends LiveMsg {

    @SerializedName("brief")
    private String mBrief;

    @SerializedName("likes")
    private int mPraises;

    @SerializedName("commentCount")
    private int mComments;

    @SerializedName("moreInfo")
    private PostInfo mPostInfo;

    @SerializedName("tags")
    private List<LiveTag> mTags;

    @SerializedName("topComments")
    private List<CommentEntry> mCommentList;

    public ConferenceMsg() {
        super();
    }

    public ConferenceMsg(String id) {
        super(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first because the Parcel constructor calls super(in)
        // before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mBrief);
        dest.writeInt(this.mPraises);
        dest.writeInt(this.mComments);
        dest.writeParcelable(this.mPostInfo, flags);
        // Parcel's writeTypedList records a null list as a marker, and createTypedArrayList reads
        // that marker back as null, so a null list stays null after the round trip.
        dest.writeTypedList(this.mTags);
        dest.writeTypedList(this.mCommentList);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either method
     * without the other shifts every later value.
     */
    protected ConferenceMsg(Parcel in) {
        super(in);
        this.mBrief = in.readString();
        this.mPraises = in.readInt();
        this.mComments = in.readInt();
        // The class loader lets Parcel build the nested PostInfo. A null value written by
        // writeParcelable reads back as null.
        this.mPostInfo = in.readParcelable(PostInfo.class.getClassLoader());
        this.mTags = in.createTypedArrayList(LiveTag.CREATOR);
        this.mCommentList = in.createTypedArrayList(CommentEntry.CREATOR);
    }

    public static final Creator<ConferenceMsg> CREATOR = new Creator<ConferenceMsg>() {
        @Override
        public ConferenceMsg createFromParcel(Parcel source) {
            return new ConferenceMsg(source);
        }

        @Override
        public ConferenceMsg[] newArray(int size) {
            return new ConferenceMsg[size];
        }
    };

    public String getBrief() {
        return mBrief;
    }

    public int getComments() {
        return mComments;
    }

    public PostInfo getMoreInfo() {
        return mPostInfo;
    }

    public List<LiveTag> getTags() {
        return mTags;
    }

    public int getPraises() {
        return mPraises;
    }

    public List<CommentEntry> getCommentList() {
        return mCommentList;
    }

    /**
     * A null argument is ignored, so this cannot clear the tags. Passing an empty list empties
     * them.
     */
    public void setTags(List<LiveTag> tags) {
        if (null != tags) {
            mTags = tags;
        }
    }

    /**
     * Values of zero or below are ignored. For example, with 5 praises, setPraises(0) leaves 5 and
     * setPraises(6) gives 6.
     */
    void setPraises(int praise) {
        if (praise > 0) {
            mPraises = praise;
        }
    }

    /**
     * Creates the list on first use and inserts at index 0, so the newest comment comes first: [a,
     * b] plus c gives [c, a, b]. The mComments count is not changed here.
     */
    void appendNewComment(@NonNull CommentEntry newComment) {
        if (null == this.mCommentList) {
            this.mCommentList = new ArrayList<>();
        }
        this.mCommentList.add(0, newComment);
    }

    /**
     * Link block parsed from the JSON key moreInfo. Its three strings are parceled in the order
     * action, name, imgSrc.
     */
    public static class PostInfo implements Parcelable {
        @SerializedName("action")
        String action;
        @SerializedName("name")
        String name;
        @SerializedName("imgSrc")
        String imgSrc;

        public String getAction() {
            return action;
        }

        public String getName() {
            return name;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.action);
            dest.writeString(this.name);
            dest.writeString(this.imgSrc);
        }

        public PostInfo() {
        }

        PostInfo(Parcel in) {
            this.action = in.readString();
            this.name = in.readString();
            this.imgSrc = in.readString();
        }

        public static final Creator<PostInfo> CREATOR = new Creator<PostInfo>() {
            @Override
            public PostInfo createFromParcel(Parcel source) {
                return new PostInfo(source);
            }

            @Override
            public PostInfo[] newArray(int size) {
                return new PostInfo[size];
            }
        };
    }


}
