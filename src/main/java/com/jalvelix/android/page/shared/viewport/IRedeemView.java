package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.model.biz.transaction.Coupon;

import org.jetbrains.annotations.Nullable;

/**
 * The redeem screen as its presenter drives it: the result of redeeming a coupon code and of
 * exchanging a gift code. A null coupon means the exchange failed.
 */
public interface IRedeemView {

    void passRedeemResult(@Nullable Coupon coupon);

    void passGiftResult(@Nullable Coupon coupon);
}
