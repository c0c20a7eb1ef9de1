/*
 * Wraps the list of CommentEntry objects that Gson reads from "comments", and parcels it so the
 * list can be passed between Android components.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsData implements Parcelable {

    @SerializedName("comments")
    private List<CommentEntry> comments;

    public CommentsData() {
    }

    public List<CommentEntry> getComments() {
        return comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.comments);
    }

    protected CommentsData(Parcel in) {
        // CommentEntry.CREATOR rebuilds each entry that writeTypedList wrote, keeping their order;
        // a list written as null reads back as null.
        this.comments = in.createTypedArrayList(CommentEntry.CREATOR);
    }

    public static final Parcelable.Creator<CommentsData> CREATOR = new Parcelable.Creator<CommentsData>() {
        @Override
        public CommentsData createFromParcel(Parcel source) {
            return new CommentsData(source);
        }

        @Override
        public CommentsData[] newArray(int size) {
            return new CommentsData[size];
        }
    };
}
