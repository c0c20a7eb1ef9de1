/*
 * Extends the parcelable reward with a coupon read from the "coupon" JSON key, and carries that
 * coupon in the reward's parcel form. In the parcel the reward's own fields come first and the
 * coupon comes last, so the reading constructor and writeToParcel must keep that order.
 */
package com.jalvelix.android.model.biz.user;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.model.trans.resp.data.task.Reward;

/**
 * A reward whose prize is a coupon; the welfare views show the coupon in place of the reward
 * picture.
 */
public class CouponReward extends Reward {

    @SerializedName("coupon")
    private Coupon coupon;

    public CouponReward() {
    }

    protected CouponReward(Parcel in) {
        super(in);
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the reward's fields to match the read at construction; a null coupon is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.coupon, flags);
    }

    public static final Creator<CouponReward> CREATOR = new Creator<CouponReward>() {
        @Override
        public CouponReward createFromParcel(Parcel source) {
            return new CouponReward(source);
        }

        @Override
        public CouponReward[] newArray(int size) {
            return new CouponReward[size];
        }
    };

    public Coupon getCoupon() {
        return coupon;
    }
}
