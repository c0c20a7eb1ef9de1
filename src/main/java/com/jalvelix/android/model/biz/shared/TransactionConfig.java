package com.jalvelix.android.model.biz.shared;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\n\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\t\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u0004J\u000e\u0010\u000b\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u0004J\u000e\u0010\r\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e",
   d2 = {"Lcom/jalvelix/android/model/biz/shared/TransactionConfig;", "", "()V", "PAY_IN_ALIPAY", "", "PAY_IN_DISPLAY_ALIPAY_WEB", "PAY_IN_DISPLAY_WX_OFFICIAL", "PAY_IN_POINTS", "PAY_IN_WECHAT", "mapPayInTitle", "payIn", "mapPaymentStat", "stat", "mapRefundStat", "model_release"}
)
public final class TransactionConfig {
   @NotNull
   public static final String PAY_IN_WECHAT = "wx";
   @NotNull
   public static final String PAY_IN_DISPLAY_WX_OFFICIAL = "wx_pub";
   @NotNull
   public static final String PAY_IN_ALIPAY = "alipay";
   @NotNull
   public static final String PAY_IN_DISPLAY_ALIPAY_WEB = "alipay_wap";
   @NotNull
   public static final String PAY_IN_POINTS = "points";
   public static TransactionConfig INSTANCE;

   @NotNull
   public final String mapPaymentStat(@NotNull String stat) {
      Intrinsics.checkParameterIsNotNull(stat, "stat");
      switch(stat) {
      case "expired":
         return "已超时";
      case "pending":
         return "待支付";
      case "canceled":
         return "已取消";
      case "paid":
         return "支付成功";
      case "created":
         return "创建成功";
      default:
         break;
      }

      return "";
   }

   @NotNull
   public final String mapRefundStat(@NotNull String stat) {
      Intrinsics.checkParameterIsNotNull(stat, "stat");
      switch(stat) {
      case "failed":
         return "退款失败";
      case "pending":
         return "已申请";
      case "rejected":
         return "已拒绝";
      case "succeeded":
         return "已退款";
      default:
         break;
      }

      return "";
   }

   @NotNull
   public final String mapPayInTitle(@NotNull String payIn) {
      Intrinsics.checkParameterIsNotNull(payIn, "payIn");
      switch(payIn) {
      case PAY_IN_DISPLAY_ALIPAY_WEB:
         return "支付宝网页";
      case PAY_IN_ALIPAY:
         return "支付宝";
      case PAY_IN_POINTS:
         return "考拉积分";
      case PAY_IN_DISPLAY_WX_OFFICIAL:
         return "微信公众号";
      case PAY_IN_WECHAT:
         return "微信";
      default:
         break;
      }

      return "";
   }

   private TransactionConfig() {
      INSTANCE = this;
   }

   static {
      new TransactionConfig();
   }
}
