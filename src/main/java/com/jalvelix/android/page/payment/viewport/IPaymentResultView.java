package com.jalvelix.android.page.payment.viewport;

import com.jalvelix.android.model.biz.transaction.PaymentBenefit;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\0 \r2\u00020\u0001:\u0001\rJ\b\u0010\u0002\u001a\u00020\u0003H&J\u0018\u0010\u0004\u001a\u00020\u00032\u000e\u0010\u0005\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006H&J\u0018\u0010\b\u001a\u00020\u00032\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH&\u00a8\u0006\u000e"},
   d2 = {"Lcom/jalvelix/android/page/payment/viewport/IPaymentResultView;", "", "alertLoadError", "", "bindBenefits", "benefits", "", "Lcom/jalvelix/android/model/biz/transaction/PaymentBenefit;", "showPaymentStatus", "succeed", "", "error", "", "Companion", "app_RCRelease"}
)
public interface IPaymentResultView {
   @NotNull
   String EXTRA_ORDER_SUBJECT_ID = "order_subject_id";
   @NotNull
   String EXTRA_ORDER_SUBJECT_NAME = "order_subject_name";
   @NotNull
   String EXTRA_ORDER_PAYMENT_CHANNEL = "order_payment_channel";
   @NotNull
   String EXTRA_ORDER_PAYMENT_COUPON = "order_payment_coupon";
   @NotNull
   String EXTRA_ORDER_PAYMENT_EXPENSE = "order_payment_expense";
   IPaymentResultView.Companion Companion = new IPaymentResultView.Companion(null);

   void showPaymentStatus(boolean succeed, @NotNull String error);

   void alertLoadError();

   void bindBenefits(@Nullable List<PaymentBenefit> benefits);

   @Metadata(
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"},
      d2 = {"Lcom/jalvelix/android/page/payment/viewport/IPaymentResultView$Companion;", "", "()V", "EXTRA_ORDER_PAYMENT_CHANNEL", "", "EXTRA_ORDER_PAYMENT_COUPON", "EXTRA_ORDER_PAYMENT_EXPENSE", "EXTRA_ORDER_SUBJECT_ID", "EXTRA_ORDER_SUBJECT_NAME", "app_RCRelease"}
   )
   public static final class Companion {
      @NotNull
      public static final String EXTRA_ORDER_SUBJECT_ID = "order_subject_id";
      @NotNull
      public static final String EXTRA_ORDER_SUBJECT_NAME = "order_subject_name";
      @NotNull
      public static final String EXTRA_ORDER_PAYMENT_CHANNEL = "order_payment_channel";
      @NotNull
      public static final String EXTRA_ORDER_PAYMENT_COUPON = "order_payment_coupon";
      @NotNull
      public static final String EXTRA_ORDER_PAYMENT_EXPENSE = "order_payment_expense";

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
