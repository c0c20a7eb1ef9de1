package com.jalvelix.android.page.payment.viewport;

import com.jalvelix.android.page.ILoadableView;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\0 \u000e2\u00020\u0001:\u0001\u000eJ&\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\bH&J\u0018\u0010\n\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\rH&\u00a8\u0006\u000f"},
   d2 = {"Lcom/jalvelix/android/page/payment/viewport/ICouponShowcaseView;", "Lcom/jalvelix/android/page/ILoadableView;", "bindCoupons", "", "coupons", "", "Lcom/jalvelix/android/model/biz/transaction/Coupon;", "hasMore", "", "reload", "refreshCurr", "success", "msg", "", "Companion", "app_RCRelease"}
)
public abstract class CouponShowcaseBase implements ILoadableView {
}
