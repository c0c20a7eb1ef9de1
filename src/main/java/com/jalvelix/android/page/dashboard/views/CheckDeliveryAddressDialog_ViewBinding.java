/*
 * Binds the dialog's seven text views and two colours, and wires the cancel and ok buttons to the
 * dialog's onClicks through debouncing click listeners. The dialog's ButterKnife.bind call in
 * onCreate reaches this class, after the content view is set. unbind reverses the binding: it
 * nulls the fields and detaches both click listeners, and it may run only once.
 */
package com.jalvelix.android.page.dashboard.views;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CheckDeliveryAddressDialog_ViewBinding implements Unbinder {
    private CheckDeliveryAddressDialog target;

    private View cancelView;
    private View okView;

    @UiThread
    public CheckDeliveryAddressDialog_ViewBinding(CheckDeliveryAddressDialog target) {
        // Uses the window's decor view as the source, so the content view must already be set or
        // the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckDeliveryAddressDialog_ViewBinding(final CheckDeliveryAddressDialog target, View source) {
        this.target = target;

        target.tvTaskZoneHint = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_hint, "field 'tvTaskZoneHint'", TextView.class);
        target.tvTaskZoneOkHint = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_ok_hint, "field 'tvTaskZoneOkHint'", TextView.class);
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_task_zone_delivery_cancel, "field 'mTaskZoneDeliveryCancelButton' and method 'onClicks'");
        target.mTaskZoneDeliveryCancelButton = Utils.castView(view, R.id.tv_task_zone_delivery_cancel, "field 'mTaskZoneDeliveryCancelButton'", TextView.class);
        // The button is kept so that unbind can detach its click listener.
        cancelView = view;
        // A debouncing listener drops repeat clicks that arrive before it resets, so one tap
        // cannot run onClicks twice and fire the listeners twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.tvTaskZoneDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_delivery_address, "field 'tvTaskZoneDeliveryAddress'", TextView.class);
        target.tvTaskZoneDeliveryMan = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_delivery_man, "field 'tvTaskZoneDeliveryMan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_zone_delivery_ok, "field 'tvTaskZoneDeliveryOk' and method 'onClicks'");
        target.tvTaskZoneDeliveryOk = Utils.castView(view, R.id.tv_task_zone_delivery_ok, "field 'tvTaskZoneDeliveryOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.tvTaskZoneDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_delivery_phone, "field 'tvTaskZoneDeliveryPhone'", TextView.class);

        Context context = source.getContext();
        // The colours are resolved from the source view's context once, at bind time.
        target.emptyColor = ContextCompat.getColor(context, R.color.text_gray_99);
        target.accordanceColor = ContextCompat.getColor(context, R.color.text_gray_light_v1);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckDeliveryAddressDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.tvTaskZoneHint = null;
        target.tvTaskZoneOkHint = null;
        target.mTaskZoneDeliveryCancelButton = null;
        target.tvTaskZoneDeliveryAddress = null;
        target.tvTaskZoneDeliveryMan = null;
        target.tvTaskZoneDeliveryOk = null;
        target.tvTaskZoneDeliveryPhone = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
