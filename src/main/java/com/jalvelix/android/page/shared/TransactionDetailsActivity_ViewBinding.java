/*
 * Connects TransactionDetailsActivity's fields to the views of its layout, and routes clicks on
 * the refund and logistics buttons to its onClicks. The two clickable views are also kept here, so
 * unbind can detach their listeners after clearing every bound field. Each lookup is required, so
 * a missing or wrongly typed view fails when the binding is built.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.PagePlacementView;

import me.jalvelix.android.R;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is what makes a second unbind fail.
   */
  private TransactionDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewShowLogistics;

  private View viewShowRefund;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPaymentCouponWorthText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_payment_coupon_worth, "field 'mPaymentCouponWorthText'", TextView.class);
    // The logistics view is looked up once, cast to TextView for the field, and kept as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_show_logistics, "field 'mTvShowLogistics' and method 'onClicks'");
    target.mTvShowLogistics = Utils.castView(view, R.id.tv_show_logistics, "field 'mTvShowLogistics'", TextView.class);
    viewShowLogistics = view;
    // Clicks go through a debouncing listener, which ignores taps that arrive right after a
    // handled one, before calling onClicks with the tapped view; onClicks then switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.mDetailStatText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_detail_stat, "field 'mDetailStatText'", TextView.class);
    target.mDetailAmountText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_detail_amount, "field 'mDetailAmountText'", TextView.class);
    target.mDetailIdentityText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_detail_no, "field 'mDetailIdentityText'", TextView.class);
    target.mSubjectTitleText = Utils.findRequiredViewAsType(source, R.id.text_transaction_subject, "field 'mSubjectTitleText'", TextView.class);
    target.mPagePlacement = Utils.findRequiredViewAsType(source, R.id.page_placement, "field 'mPagePlacement'", PagePlacementView.class);
    target.mPaymentPlatformText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_payment_platform_label, "field 'mPaymentPlatformText'", TextView.class);
    // Follows the same pattern as the logistics button, here for the refund button.
    view = Utils.findRequiredView(source, R.id.tv_show_refund, "field 'mTvShowRefund' and method 'onClicks'");
    target.mTvShowRefund = Utils.castView(view, R.id.tv_show_refund, "field 'mTvShowRefund'", TextView.class);
    viewShowRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.mPaymentCostText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_payment_platform_cost, "field 'mPaymentCostText'", TextView.class);
    target.mDetailCreateText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_detail_create, "field 'mDetailCreateText'", TextView.class);
    target.mTvRefundStat = Utils.findRequiredViewAsType(source, R.id.tv_refund_stat, "field 'mTvRefundStat'", TextView.class);
    // The container is bound as a plain View, with no type cast.
    target.mContentContainer = Utils.findRequiredView(source, R.id.container_transaction_details, "field 'mContentContainer'");
    target.mPaymentCouponLabelText = Utils.findRequiredViewAsType(source, R.id.text_transaction_order_payment_coupon_label, "field 'mPaymentCouponLabelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentCouponWorthText = null;
    target.mTvShowLogistics = null;
    target.mDetailStatText = null;
    target.mDetailAmountText = null;
    target.mDetailIdentityText = null;
    target.mSubjectTitleText = null;
    target.mPagePlacement = null;
    target.mPaymentPlatformText = null;
    target.mTvShowRefund = null;
    target.mPaymentCostText = null;
    target.mDetailCreateText = null;
    target.mTvRefundStat = null;
    target.mContentContainer = null;
    target.mPaymentCouponLabelText = null;

    // The listeners are removed after the fields are cleared, so the views no longer hold
    // references back to the activity.
    viewShowLogistics.setOnClickListener(null);
    viewShowLogistics = null;
    viewShowRefund.setOnClickListener(null);
    viewShowRefund = null;
  }
}
