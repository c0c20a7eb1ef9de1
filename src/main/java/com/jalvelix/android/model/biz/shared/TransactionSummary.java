package com.jalvelix.android.model.biz.shared;

import com.google.gson.annotations.SerializedName;

/**
 * One order in the user's list of transactions. payIn is "RMB" for an order paid with money
 * (amountFormated is then the price shown), otherwise it was paid with points (pointsCost).
 */
public class TransactionSummary {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("subject")
    private String subject;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("status")
    private String status;
    @SerializedName("payIn")
    private String payIn;
    @SerializedName("amountFormated")
    private String amountFormated;
    @SerializedName("pointsCost")
    private int pointsCost;

    public String getOrderId() {
        return orderId;
    }

    public String getSubject() {
        return subject;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getPayIn() {
        return payIn;
    }

    public String getAmountFormated() {
        return amountFormated;
    }

    public int getPointsCost() {
        return pointsCost;
    }
}
