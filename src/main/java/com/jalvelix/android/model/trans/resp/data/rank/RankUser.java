/*
 * Holds one ranked user's id, name, avatar, total mileage, duration in minutes and combo days, as
 * parsed by Gson. Mileage and combo days are kept as strings; only the duration is numeric. The
 * Parcel form writes the six fields in declaration order, with the float in fifth place. Rank
 * parcels its user list through the CREATOR declared here.
 */
package com.jalvelix.android.model.trans.resp.data.rank;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RankUser implements Parcelable {

    @SerializedName("userId")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("totalMileage")
    private String totalMileage;

    @SerializedName("durationInMinute")
    private float durationInMinute;

    @SerializedName("comboDays")
    private String comboDays;

    public String getUserId() {
        return userId;
    }

    /**
     * Returns "--" when the name is null or empty; for example, a JSON name of "" gives "--".
     * writeToParcel stores the raw field, not this value, so the placeholder never enters the
     * Parcel.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "--" : name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    /**
     * The getter name differs from the field, but it returns durationInMinute unchanged. For
     * example, a JSON value of 90.5 gives 90.5.
     */
    public float getTotalMinutes() {
        return durationInMinute;
    }

    public String getComboDays() {
        return comboDays;
    }

    public RankUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.totalMileage);
        dest.writeFloat(this.durationInMinute);
        dest.writeString(this.comboDays);
    }

    protected RankUser(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.totalMileage = in.readString();
        this.durationInMinute = in.readFloat();
        this.comboDays = in.readString();
    }

    public static final Parcelable.Creator<RankUser> CREATOR = new Parcelable.Creator<RankUser>() {
        @Override
        public RankUser createFromParcel(Parcel source) {
            return new RankUser(source);
        }

        @Override
        public RankUser[] newArray(int size) {
            return new RankUser[size];
        }
    };
}
