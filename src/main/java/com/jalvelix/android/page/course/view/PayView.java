/*
 * Payment screen contract: it receives the created order, payment status, a result keyed by trade
 * number, the user's info and an order count. Its constants name keys for type, SKU id, coupon and
 * content id.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.trans.resp.PayOrderBean;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;

public interface PayView {

    String KEY_TYPE = "type";
    String KEY_SKU_ID = "SKUID";
    String KEY_COUPON = "coupon";
    String KEY_CONTENT_ID = "contentId";

    void showPayOrder(PayOrderBean data);

    void showPayStatus(boolean result, String status, String msg);

    void showPayResult(String outTradeNo, String status);

    void showUserInfo(UserInfoBean data);

    void showOrderCount(int orderCount);
}
