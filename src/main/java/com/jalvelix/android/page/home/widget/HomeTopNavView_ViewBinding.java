/*
 * Assigns the HomeTopNavView's four child views by id before its initView reads them, and clears
 * them in unbind, which may run only once.
 */
package com.jalvelix.android.page.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.HomeActionView;
import com.jalvelix.android.page.home.view.NavIntegralSignView;

import me.jalvelix.android.R;

public class HomeTopNavView_ViewBinding implements Unbinder {
    private HomeTopNavView target;

    @UiThread
    public HomeTopNavView_ViewBinding(HomeTopNavView target) {
        // The nav view acts as its own search root, so these ids must belong to its inflated
        // layout.
        this(target, target);
    }

    @UiThread
    public HomeTopNavView_ViewBinding(HomeTopNavView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has the wrong
        // type.
        target.homeTopNavRank = Utils.findRequiredViewAsType(source, R.id.tv_home_top_nav_rank,
                "field 'homeTopNavRank'", HomeActionView.class);
        target.tvHomeTopNavSign = Utils.findRequiredViewAsType(source, R.id.tv_home_top_nav_sign,
                "field 'tvHomeTopNavSign'", NavIntegralSignView.class);
        target.tvHomeTopNavSearchContent = Utils.findRequiredViewAsType(source,
                R.id.tv_home_top_nav_search_content,
                "field 'tvHomeTopNavSearchContent'", TextView.class);
        target.homeTopNavAudio = Utils.findRequiredViewAsType(source, R.id.tv_home_top_nav_audio,
                "field 'homeTopNavAudio'", HomeActionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTopNavView target = this.target;
        // A repeated unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTopNavRank = null;
        target.tvHomeTopNavSign = null;
        target.tvHomeTopNavSearchContent = null;
        target.homeTopNavAudio = null;
    }
}
