/*
 * A homepage section that holds one Vote and the UserInfoBean from the "user" key. Gson parses it,
 * and it is parcelled as two nested Parcelables. writeToParcel sends the vote and then the user,
 * each through its own class's writeToParcel. The Parcel constructor reads them back in that order
 * using each class's loader, and only these two fields are parcelled.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.home.HomepageSections;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

public class VoteWrapper extends HomepageSections implements Parcelable {

    @SerializedName("vote")
    private Vote vote;
    @SerializedName("user")
    private UserInfoBean userInfoBean;

    public Vote getVote() {
        return vote;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.vote, flags);
        dest.writeParcelable(this.userInfoBean, flags);
    }

    public VoteWrapper() {
    }

    /**
     * Either value comes back null if it was null when written.
     */
    protected VoteWrapper(Parcel in) {
        this.vote = in.readParcelable(Vote.class.getClassLoader());
        this.userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<VoteWrapper> CREATOR = new Creator<VoteWrapper>() {
        @Override
        public VoteWrapper createFromParcel(Parcel source) {
            return new VoteWrapper(source);
        }

        @Override
        public VoteWrapper[] newArray(int size) {
            return new VoteWrapper[size];
        }
    };
}
