/*
 * Wraps a ConferenceMsg with two client-side flags: whether the user has praised it and whether
 * its tags were modified. Most getters delegate to the wrapped message and fall back to "", 0 or
 * null when it is null. equals and hashCode depend only on the wrapped message, so the flags never
 * affect lookups in sets or maps. like and appendTopComment change the wrapped message through its
 * package-private methods.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.common.CommentEntry;

import java.util.List;

/**
 * A model represents radio which is holding a ConferenceMsg instance and other status information
 */
public class RadioMsg implements Parcelable {

    private ConferenceMsg mMsg;
    private boolean mPraised;
    private boolean mTagModified;

    public RadioMsg(String id) {
        setMsg(new ConferenceMsg(id));
    }

    public RadioMsg(ConferenceMsg msg) {
        setMsg(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order message, praised, tagModified. The private Parcel constructor reads
        // them back in that same order.
        dest.writeParcelable(this.mMsg, flags);
        dest.writeByte(this.mPraised ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mTagModified ? (byte) 1 : (byte) 0);
    }

    private RadioMsg(Parcel in) {
        this.mMsg = in.readParcelable(ConferenceMsg.class.getClassLoader());
        this.mPraised = in.readByte() != 0;
        this.mTagModified = in.readByte() != 0;
    }

    public static final Creator<RadioMsg> CREATOR = new Creator<RadioMsg>() {
        @Override
        public RadioMsg createFromParcel(Parcel source) {
            return new RadioMsg(source);
        }

        @Override
        public RadioMsg[] newArray(int size) {
            return new RadioMsg[size];
        }
    };

    /**
     * Equality is decided by comparing the wrapped messages with ConferenceMsg.equals, and the
     * flags are ignored. The getClass check makes a subclass instance unequal to a plain RadioMsg.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RadioMsg radioMsg = (RadioMsg) o;
        return null != mMsg ? mMsg.equals(radioMsg.mMsg) : null == radioMsg.mMsg;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the wrapped message, with 0 when it is null.
        return null != mMsg ? mMsg.hashCode() : 0;
    }

    public ConferenceMsg getMsg() {
        return mMsg;
    }

    /**
     * Returns "" rather than null when no message is wrapped.
     */
    public String getId() {
        return null != mMsg ? mMsg.getId() : "";
    }

    public int getComments() {
        return null != mMsg ? mMsg.getComments() : 0;
    }

    public int getPraises() {
        return null != mMsg ? mMsg.getPraises() : 0;
    }

    public List<LiveTag> getTags() {
        return null != mMsg ? mMsg.getTags() : null;
    }

    public List<CommentEntry> getTopCommentList() {
        return null != mMsg ? mMsg.getCommentList() : null;
    }

    public boolean isPraised() {
        return mPraised;
    }

    public boolean isTagModified() {
        return mTagModified;
    }

    public void setMsg(ConferenceMsg msg) {
        this.mMsg = msg;
    }

    /**
     * Requires a non-null wrapped message. Each call adds one, for example 4 praises become 5. It
     * does not check mPraised, so calling it twice adds two. Because setPraises accepts only
     * values of 1 or more, starting from 0 still works (0 + 1 = 1).
     */
    public void like() {
        this.mPraised = true;
        this.mMsg.setPraises(mMsg.getPraises() + 1);
    }

    /**
     * A null comment, or a missing wrapped message, is ignored. Otherwise the comment goes to the
     * front of the top list, and the comment count stays as it was.
     */
    public void appendTopComment(CommentEntry newComment) {
        if (null != newComment && null != mMsg) {
            mMsg.appendNewComment(newComment);
        }
    }

    public void setTagModified(boolean mTagModified) {
        this.mTagModified = mTagModified;
    }
}
