/*
 * Fills the view fields of a ConfirmOrderActivity with views found by resource id, sends clicks on
 * two of them to the activity's onClicked method, and clears it all again in unbind. The
 * constructor does every lookup at once, so a missing id or a view of the wrong class fails while
 * the binding is being built. The two clickable views are also kept in fields of their own so that
 * unbind can remove their listeners. unbind works once; the constructor must run before it.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.codeboy.android.aligntextview.AlignTextView;
import me.jalvelix.android.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to detect a second call.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener that points back at the target.
   */
  private View menuPayOrdersView;
  private View orderCouponPickView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the window's whole decor view, so the layout must already be inflated into the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is both stored in the field and given
    // the listener.
    View view;
    target.tvOrderActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_actual_price, "field 'tvOrderActualPrice'", TextView.class);
    target.tvOrderWay = Utils.findRequiredViewAsType(source, R.id.tv_order_way, "field 'tvOrderWay'", TextView.class);
    // The description string is used only in the error message when the id is missing, and it
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_menu_pay_orders, "field 'tvMenuPayOrders' and method 'onClicked'");
    target.tvMenuPayOrders = Utils.castView(view, R.id.tv_menu_pay_orders, "field 'tvMenuPayOrders'", TextView.class);
    menuPayOrdersView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both clickable views call this same method, so the passed view is the only way to tell
        // the pay button from the coupon picker.
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_order_coupon_pick, "field 'orderCouponPickLayout' and method 'onClicked'");
    target.orderCouponPickLayout = Utils.castView(view, R.id.container_order_coupon_pick, "field 'orderCouponPickLayout'", LinearLayout.class);
    orderCouponPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.llBottomMenuPay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_pay, "field 'llBottomMenuPay'", LinearLayout.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_order_hint, "field 'tvOrderHint'", AlignTextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderHintLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_hint_label, "field 'tvOrderHintLabel'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    target.llOrderHintLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_hint, "field 'llOrderHintLayout'", LinearLayout.class);
    // Bound without a class check, so any view type under these ids is accepted.
    target.rlOrderPreferential = Utils.findRequiredView(source, R.id.rl_order_preferential, "field 'rlOrderPreferential'");
    target.rlOrderDesc = Utils.findRequiredViewAsType(source, R.id.rl_order_desc, "field 'rlOrderDesc'", RelativeLayout.class);
    target.viewMembershipLine = Utils.findRequiredView(source, R.id.view_line2, "field 'viewMembershipLine'");
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.llOrderPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'llOrderPayLayout'", LinearLayout.class);
    target.llMembershipLayout = Utils.findRequiredViewAsType(source, R.id.ll_membership_layout, "field 'llMembershipLayout'", LinearLayout.class);
    target.ryOrderPayWayList = Utils.findRequiredViewAsType(source, R.id.ry_order_pay_way_list, "field 'ryOrderPayWayList'", RecyclerView.class);
    target.ivOrderPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_icon, "field 'ivOrderPayIcon'", ImageView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding no longer holds the activity.
    this.target = null;

    target.tvOrderActualPrice = null;
    target.tvOrderWay = null;
    target.tvMenuPayOrders = null;
    target.orderCouponPickLayout = null;
    target.tvOrderDiscount = null;
    target.llBottomMenuPay = null;
    target.tvOrderCoupon = null;
    target.tvOrderHint = null;
    target.tvOrderTitle = null;
    target.tvOrderHintLabel = null;
    target.tvOrderDesc = null;
    target.llOrderHintLayout = null;
    target.rlOrderPreferential = null;
    target.rlOrderDesc = null;
    target.viewMembershipLine = null;
    target.tvOrderPrice = null;
    target.llOrderPayLayout = null;
    target.llMembershipLayout = null;
    target.ryOrderPayWayList = null;
    target.ivOrderPayIcon = null;
    target.imgOrderImage = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer keep it alive.
    menuPayOrdersView.setOnClickListener(null);
    menuPayOrdersView = null;
    orderCouponPickView.setOnClickListener(null);
    orderCouponPickView = null;
  }
}
