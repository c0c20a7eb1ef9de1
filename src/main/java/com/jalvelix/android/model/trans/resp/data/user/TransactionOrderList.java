package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.shared.TransactionSummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of orders or of refunds; the request decides which list is filled.
 */
public class TransactionOrderList {

    @SerializedName("orders")
    private List<TransactionSummary> orders;
    @SerializedName("refunds")
    private List<TransactionSummary> refunds;

    public List<TransactionSummary> getOrders() {
        return orders;
    }

    public List<TransactionSummary> getRefunds() {
        return refunds;
    }
}
