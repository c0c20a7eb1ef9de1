package com.jalvelix.android.page.order.refund;

import com.jalvelix.android.model.trans.resp.data.RefundRules;

/**
 * 退款规则视图 Provide a display view for {@code RefundRules} data.
 *
 */
public interface RefundRulesView {

    /**
     * Show refund rules to user
     *
     * @param rules refund rules data.
     */
    void showRefundRules(RefundRules rules);

    /**
     * Result of operation
     *
     * @param isSuccess status success/fail
     * @param msg       a success/error message.
     */
    void onResult(boolean isSuccess, String msg);

}
