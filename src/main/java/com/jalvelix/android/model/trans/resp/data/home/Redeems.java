/*
 * One redemption entry, parsed by Gson and copied between components through Parcelable; the JSON
 * key "rewardName" fills name. The parcel holds name, points, createTime and postAction, which is
 * not the order the fields are declared in. writeToParcel and the Parcel constructor must agree on
 * that order, and RedeemRecord depends on CREATOR to rebuild its list.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Redeems implements Parcelable {

    @SerializedName("points")
    private int points;
    @SerializedName("postAction")
    private String postAction;
    @SerializedName("rewardName")
    private String name;
    /**
     * Stored as the long received from JSON; this class applies no unit or time zone to it.
     */
    @SerializedName("createTime")
    private long createTime;

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPostAction() {
        return postAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.points);
        dest.writeLong(this.createTime);
        dest.writeString(this.postAction);
    }

    public Redeems() {
    }

    protected Redeems(Parcel in) {
        this.name = in.readString();
        this.points = in.readInt();
        this.createTime = in.readLong();
        this.postAction = in.readString();
    }

    public static final Creator<Redeems> CREATOR = new Creator<Redeems>() {
        @Override
        public Redeems createFromParcel(Parcel source) {
            return new Redeems(source);
        }

        @Override
        public Redeems[] newArray(int size) {
            return new Redeems[size];
        }
    };
}
