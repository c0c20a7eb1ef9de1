/*
 * Holds a list of Vote entries, the UserInfoBean from "user" and an enableShare flag, all parsed
 * by Gson and moved between components as a Parcelable. The parcel holds the list first, then the
 * user, then the flag as one byte. The constructor reads them in that order. The JSON key "votes"
 * fills the field named vote, which getVotes returns.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 投票
 */
public class Votes implements Parcelable {

    @SerializedName("votes")
    private List<Vote> vote;
    @SerializedName("user")
    private UserInfoBean userInfoBean;
    @SerializedName("enableShare")
    private boolean enableShare;

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public List<Vote> getVotes() {
        return vote;
    }

    public boolean isEnableShare() {
        return enableShare;
    }

    public Votes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.vote);
        dest.writeParcelable(this.userInfoBean, flags);
        dest.writeByte(this.enableShare ? (byte) 1 : (byte) 0);
    }

    protected Votes(Parcel in) {
        // Vote.CREATOR rebuilds each list element, and a list that was null when written is read
        // back as null.
        this.vote = in.createTypedArrayList(Vote.CREATOR);
        this.userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.enableShare = in.readByte() != 0;
    }

    public static final Creator<Votes> CREATOR = new Creator<Votes>() {
        @Override
        public Votes createFromParcel(Parcel source) {
            return new Votes(source);
        }

        @Override
        public Votes[] newArray(int size) {
            return new Votes[size];
        }
    };
}
