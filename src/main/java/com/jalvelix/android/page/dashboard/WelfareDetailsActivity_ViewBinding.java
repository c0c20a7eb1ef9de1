/*
 * Binds the views of a WelfareDetailsActivity. The wrapper controls view and the redeem button are
 * looked up in the layout, and a click on the button runs the activity's onClick. unbind undoes
 * all of this and may be called only once per binding.
 */
package com.jalvelix.android.page.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class WelfareDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private WelfareDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's field has been cleared.
     */
    private View redeemView;

    @UiThread
    public WelfareDetailsActivity_ViewBinding(WelfareDetailsActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelfareDetailsActivity_ViewBinding(final WelfareDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view with this id exists or if it is not a WrapperControlsView.
        target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
        view = Utils.findRequiredView(source, me.jalvelix.android.R.id.btn_welfare_redeem, "field 'mRedeemButton' and method 'onClick'");
        // The same view is cast to Button; a view of another type makes binding fail here.
        target.mRedeemButton = Utils.castView(view, me.jalvelix.android.R.id.btn_welfare_redeem, "field 'mRedeemButton'", Button.class);
        redeemView = view;
        // The debouncing listener ignores further clicks that arrive while one is being handled,
        // so repeated rapid taps run onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareDetailsActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the state check above works even if a later step throws.
        this.target = null;

        target.wrapperControlsView = null;
        target.mRedeemButton = null;
        // Removing the listener drops the anonymous listener's reference to the activity, not only
        // the button field.
        redeemView.setOnClickListener(null);
        redeemView = null;
    }
}
