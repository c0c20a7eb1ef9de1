/*
 * Gson holder for one page of coupons; besides being filled by parsing, the list can be replaced
 * afterwards through setCoupons.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.transaction.Coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's coupons.
 */
public class Coupons {

    @SerializedName("coupons")
    private List<Coupon> coupons;

    public List<Coupon> getCoupons() {
        return coupons;
    }

    /**
     * Stores the given reference as is, so passing null makes getCoupons return null.
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }
}
