/*
 * Gson holder for the benefits list of the payment result page; the list stays null when the
 * response has no "benefits" key.
 */
package com.jalvelix.android.model.trans.resp.data.transaction;

import com.jalvelix.android.model.biz.transaction.PaymentBenefit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Benefits shown on the payment result page.
 */
public class PaymentBenefits {

    @SerializedName("benefits")
    private List<PaymentBenefit> benefits;

    public List<PaymentBenefit> getBenefits() {
        return benefits;
    }
}
