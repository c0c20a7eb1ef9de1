/*
 * Connects HomepageFragment's bound fields to views found by id in the inflated layout and routes
 * taps on the grow entry to onFabClick; unbind releases those references and detaches the
 * listener.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class HomepageFragment_ViewBinding implements Unbinder {
    private HomepageFragment fragment;
    private View fabView;

    @UiThread
    public HomepageFragment_ViewBinding(final HomepageFragment fragment, View view) {
        this.fragment = fragment;
        fragment.tvSevenDayText = Utils.findRequiredViewAsType(view, R.id.tv_new_targeted_growth_seven_days, "field 'tvSevenDayText'", TextView.class);
        fragment.mGrowEntryIcon = Utils.findRequiredViewAsType(view, R.id.iv_new_targeted_growth_seven_days_show, "field 'mGrowEntryIcon'", ImageView.class);
        // The entry view is kept in a field because unbind must remove the click listener set on
        // it; a missing id throws with the quoted field and method description.
        fabView = Utils.findRequiredView(view, R.id.ll_new_targeted_growth_seven_days, "field 'mGrowEntryFab' and method 'onFabClick'");
        fragment.mGrowEntryFab = Utils.castView(fabView, R.id.ll_new_targeted_growth_seven_days, "field 'mGrowEntryFab'", FrameLayout.class);
        // The debouncing listener drops a click that follows another one too closely, then calls
        // onFabClick.
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onFabClick();
            }
        });
        fragment.vpHomepage = Utils.findRequiredViewAsType(view, R.id.vp_home_page_layout, "field 'vpHomepage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageFragment target = fragment;
        // A second unbind throws, since fragment is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        target.tvSevenDayText = null;
        target.mGrowEntryIcon = null;
        target.mGrowEntryFab = null;
        // Clearing the fields stops the fragment from holding views of a destroyed layout.
        target.vpHomepage = null;

        fabView.setOnClickListener(null);
        fabView = null;
    }
}
