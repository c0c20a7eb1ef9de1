package com.jalvelix.android.page.payment.viewport;

import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.page.ILoadableView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\0 \u000e2\u00020\u0001:\u0001\u000eJ&\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\bH&J\u0018\u0010\n\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\rH&\u00a8\u0006\u000f"},
   d2 = {"Lcom/jalvelix/android/page/payment/viewport/ICouponShowcaseView;", "Lcom/jalvelix/android/page/ILoadableView;", "bindCoupons", "", "coupons", "", "Lcom/jalvelix/android/model/biz/transaction/Coupon;", "hasMore", "", "reload", "refreshCurr", "success", "msg", "", "Companion", "app_RCRelease"}
)
public interface ICouponShowcaseView extends ILoadableView {
   @NotNull
   String EXTRA_COUPON_LIMIT_TARGET = "extra_coupon_limit_target";
   @NotNull
   String EXTRA_COUPON_LIMIT_SUBJECT = "extra_coupon_limit_subject";
   @NotNull
   String EXTRA_COUPON_SELECTABLE = "extra_coupon_selectable";
   @NotNull
   String EXTRA_COUPON_SELECTED = "extra_coupon_selected";
   @NotNull
   String EXTRA_COUPON_ORDER_SKU = "extra_coupon_order_sku";
   int PAGE_SIZE = 12;
   int REQUEST_CODE = 710;
   ICouponShowcaseView.Companion Companion = new ICouponShowcaseView.Companion(null);

   void bindCoupons(@NotNull List<Coupon> coupons, boolean hasMore, boolean reload);

   void refreshCurr(boolean success, @NotNull String msg);

   @Metadata(
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      k = 1,
      d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\f"},
      d2 = {"Lcom/jalvelix/android/page/payment/viewport/ICouponShowcaseView$Companion;", "", "()V", "EXTRA_COUPON_LIMIT_SUBJECT", "", "EXTRA_COUPON_LIMIT_TARGET", "EXTRA_COUPON_ORDER_SKU", "EXTRA_COUPON_SELECTABLE", "EXTRA_COUPON_SELECTED", "PAGE_SIZE", "", "REQUEST_CODE", "app_RCRelease"}
   )
   public static final class Companion {
      @NotNull
      public static final String EXTRA_COUPON_LIMIT_TARGET = "extra_coupon_limit_target";
      @NotNull
      public static final String EXTRA_COUPON_LIMIT_SUBJECT = "extra_coupon_limit_subject";
      @NotNull
      public static final String EXTRA_COUPON_SELECTABLE = "extra_coupon_selectable";
      @NotNull
      public static final String EXTRA_COUPON_SELECTED = "extra_coupon_selected";
      @NotNull
      public static final String EXTRA_COUPON_ORDER_SKU = "extra_coupon_order_sku";
      public static final int PAGE_SIZE = 12;
      public static final int REQUEST_CODE = 710;

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
