/*
 * Pairs a Vote with a ShareConfInfo. Gson fills them from "vote" and "shareConfig", and the object
 * moves as a Parcelable. writeParcelable records each nested object's class so that readParcelable
 * can rebuild it with the given class loader. The vote goes first and the share config second, and
 * the constructor must read them in that order.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.shared.ShareConfInfo;
import com.google.gson.annotations.SerializedName;

public class VoteResponse implements Parcelable {

    @SerializedName("vote")
    private Vote vote;
    @SerializedName("shareConfig")
    private ShareConfInfo shareConfInfo;

    public Vote getVote() {
        return vote;
    }

    public ShareConfInfo getShareConfInfo() {
        return shareConfInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.vote, flags);
        dest.writeParcelable(this.shareConfInfo, flags);
    }

    public VoteResponse() {
    }

    /**
     * A field that was null when written comes back as null here.
     */
    protected VoteResponse(Parcel in) {
        this.vote = in.readParcelable(Vote.class.getClassLoader());
        this.shareConfInfo = in.readParcelable(ShareConfInfo.class.getClassLoader());
    }

    public static final Creator<VoteResponse> CREATOR = new Creator<VoteResponse>() {
        @Override
        public VoteResponse createFromParcel(Parcel source) {
            return new VoteResponse(source);
        }

        @Override
        public VoteResponse[] newArray(int size) {
            return new VoteResponse[size];
        }
    };
}
