/*
 * Wraps the single Coupon that Gson finds under a response's "coupon" key; the setter lets code
 * replace it after parsing.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.transaction.Coupon;
import com.google.gson.annotations.SerializedName;

public final class CouponData {
    @SerializedName("coupon") private Coupon coupon;

    public final Coupon getCoupon() {
        return coupon;
    }

    public final void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
