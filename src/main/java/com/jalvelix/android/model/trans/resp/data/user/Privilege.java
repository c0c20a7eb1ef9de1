/*
 * One membership privilege as Gson reads it: display texts, a double discount, a coupon redeem
 * code with a float denomination, a points amount, an applied-reward flag and a level. All of it
 * can be copied through a Parcel. Serialization writes the ten fields in declaration order with
 * type-specific Parcel calls, and the protected constructor reads them back in that order, so both
 * methods must change together.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Privilege implements Parcelable {
    @SerializedName("name") private String name;
    @SerializedName("desc") private String desc;
    @SerializedName("expireDesc") private String expireDesc;
    @SerializedName("targetDesc") private String targetDesc;
    /**
     * Kept as a double and parceled with writeDouble and readDouble; changing it to float on only
     * one side would shift every later read by four bytes.
     */
    @SerializedName("discount") private double discount;
    @SerializedName("couponRedeemCode") private String couponRedeemCode;
    @SerializedName("couponDenomination") private float couponDenomination;
    @SerializedName("points") private int points;
    @SerializedName("appliedReward") private boolean appliedReward;
    @SerializedName("level") private int level;

    public boolean isAppliedReward() {
        return appliedReward;
    }

    public double getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpireDesc() {
        return expireDesc;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public String getCouponRedeemCode() {
        return couponRedeemCode;
    }

    public float getCouponDenomination() {
        return couponDenomination;
    }

    public int getPoints() {
        return points;
    }

    public int getLevel() {
        return level;
    }

    public Privilege() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.expireDesc);
        dest.writeString(this.targetDesc);
        dest.writeDouble(this.discount);
        dest.writeString(this.couponRedeemCode);
        dest.writeFloat(this.couponDenomination);
        dest.writeInt(this.points);
        // The boolean is stored as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.appliedReward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
    }

    /**
     * Read order mirrors writeToParcel: four strings, a double, a string, a float, an int, a byte,
     * then an int.
     */
    protected Privilege(Parcel in) {
        this.name = in.readString();
        this.desc = in.readString();
        this.expireDesc = in.readString();
        this.targetDesc = in.readString();
        this.discount = in.readDouble();
        this.couponRedeemCode = in.readString();
        this.couponDenomination = in.readFloat();
        this.points = in.readInt();
        this.appliedReward = in.readByte() != 0;
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<Privilege> CREATOR = new Parcelable.Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel source) {
            return new Privilege(source);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };
}
