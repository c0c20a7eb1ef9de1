/*
 * Butter Knife binding for DiscoveryBannerView. It assigns the required pager, indicator and
 * container views found by id in the source view. unbind nulls all three fields and drops the
 * target reference, so calling it twice throws IllegalStateException.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.SimpleIndicatorView;
import com.jalvelix.android.widget.pager.CircularViewPager;

import me.jalvelix.android.R;

/**
 * @see DiscoveryBannerView
 */
public class DiscoveryBannerView_ViewBinding implements Unbinder {
    private DiscoveryBannerView target;


    @UiThread
    public DiscoveryBannerView_ViewBinding(DiscoveryBannerView target) {
        // This form searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public DiscoveryBannerView_ViewBinding(DiscoveryBannerView target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw, with the quoted
        // field description in the message.
        target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'mBannerPager'", CircularViewPager.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mBannerIndicator'", SimpleIndicatorView.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.container_banner, "field 'mBannerContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryBannerView target = this.target;
        // Guards against a second unbind, because the target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerPager = null;
        target.mBannerIndicator = null;
        target.mBannerContainer = null;
    }
}
