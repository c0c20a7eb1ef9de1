package com.jalvelix.android.model.trans.resp.data.transaction;

import com.google.gson.annotations.SerializedName;

/**
 * Number of coupons valid for an order.
 */
public class OrderCoupons {

    @SerializedName("validCouponsCount")
    private int validCouponsCount;

    public int getValidCouponsCount() {
        return validCouponsCount;
    }
}
