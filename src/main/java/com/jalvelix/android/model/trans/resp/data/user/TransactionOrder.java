/*
 * Final wrapper around the TransactionDetail that Gson reads from a response's "order" key; the
 * setter allows replacing it after parsing.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.shared.TransactionDetail;
import com.google.gson.annotations.SerializedName;

public final class TransactionOrder {
    @SerializedName("order") private TransactionDetail order;

    public final TransactionDetail getOrder() {
        return order;
    }

    public final void setOrder(TransactionDetail order) {
        this.order = order;
    }
}
