package com.jalvelix.android.model.trans.resp.data.transaction;

import com.jalvelix.android.model.trans.resp.PayOrderBean;

import com.google.gson.annotations.SerializedName;

/**
 * A created order and, when it must be paid, the payment charge to hand to the payment SDK.
 */
public class OrderWrapper {

    @SerializedName("order")
    private PayOrderBean order;
    @SerializedName("charge")
    private String charge;

    public PayOrderBean getOrder() {
        return order;
    }

    public String getCharge() {
        return charge;
    }
}
