/*
 * Holds a ranking: the caller's own position, the ranked users and an action string, from the Gson
 * keys "myRank", "users" and "action". The Parcel form stores the user list first, then myRank,
 * then action. That differs from the field order but matches on both sides.
 */
package com.jalvelix.android.model.trans.resp.data.rank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rank implements Parcelable {

    @SerializedName("myRank")
    private int myRank;

    @SerializedName("users")
    private List<RankUser> rankUsers;

    @SerializedName("action")
    private String action;

    /**
     * Gson uses a no-argument constructor when one exists. As a result, myRank stays at -1 when
     * the JSON has no "myRank" key.
     */
    public Rank() {
        this.myRank = -1;
    }

    protected Rank(Parcel in) {
        this.rankUsers = in.createTypedArrayList(RankUser.CREATOR);
        this.myRank = in.readInt();
        this.action = in.readString();
    }

    public String getAction() {
        return action;
    }

    public int getMyRank() {
        return myRank;
    }

    public List<RankUser> getRankUsers() {
        return rankUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rankUsers);
        dest.writeInt(this.myRank);
        dest.writeString(this.action);
    }

    public static final Parcelable.Creator<Rank> CREATOR = new Parcelable.Creator<Rank>() {
        @Override
        public Rank createFromParcel(Parcel source) {
            return new Rank(source);
        }

        @Override
        public Rank[] newArray(int size) {
            return new Rank[size];
        }
    };
}
