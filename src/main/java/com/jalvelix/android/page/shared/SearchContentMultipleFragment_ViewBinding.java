/*
 * Connects SearchContentMultipleFragment's tab strip and pager to views under the given root,
 * failing if either id is missing. unbind clears both fields and throws if called a second time.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SearchContentMultipleFragment_ViewBinding implements Unbinder {
    private SearchContentMultipleFragment target;

    @UiThread
    public SearchContentMultipleFragment_ViewBinding(SearchContentMultipleFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_search_multiple, "field 'mTabLayout'", TabLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.pager_search_multiple_content, "field 'mContentPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchContentMultipleFragment target = this.target;
        // A null target means unbind has already run, so a repeat call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mContentPager = null;
    }
}
