/*
 * Butter Knife binding for the refund page. It looks up each view by id under a root view, assigns
 * it to the activity's package-visible fields, and routes clicks on the refund view to
 * target.refund. unbind clears every one of those fields and detaches the click listener, and a
 * second unbind call throws.
 */
package com.jalvelix.android.page.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RefundApplyActivity_ViewBinding implements Unbinder {
    private RefundApplyActivity target;

    private View viewRefund;

    @UiThread
    public RefundApplyActivity_ViewBinding(RefundApplyActivity target) {
        // The one-argument form binds against the window's decor view, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        target.tvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCouponLabel'", TextView.class);
        target.tvRefundRules = Utils.findRequiredViewAsType(source, R.id.tv_refund_rules, "field 'tvRefundRules'", TextView.class);
        target.tvRefundChannelDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_channel_desc, "field 'tvRefundChannelDesc'", TextView.class);
        // The refund view is looked up once and serves both the tvRefund field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'refund'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        // The reference is kept so unbind can remove the listener after the activity's fields are
        // cleared.
        viewRefund = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls refund only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refund(v);
            }
        });
        target.edtRefundReason = Utils.findRequiredViewAsType(source, R.id.edt_refund_reason, "field 'edtRefundReason'", EditText.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
        target.tvOrderRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_refund_price, "field 'tvOrderRefundPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundApplyActivity target = this.target;
        // Nulling the target marks the binding as cleared, which makes any later unbind call fail
        // here.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCouponLabel = null;
        target.tvRefundRules = null;
        target.tvRefundChannelDesc = null;
        target.tvRefund = null;
        target.edtRefundReason = null;
        target.tvOrderPrice = null;
        target.tvOrderCoupon = null;
        target.tvOrderRefundPrice = null;

        viewRefund.setOnClickListener(null);
        viewRefund = null;
    }
}
