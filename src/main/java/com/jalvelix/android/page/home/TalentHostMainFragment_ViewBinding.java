/*
 * Binds TalentHostMainFragment's tab strip and app bar from the source view and loads its tab
 * titles from resources; unbind clears only the two view fields and may run once.
 */
package com.jalvelix.android.page.home;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class TalentHostMainFragment_ViewBinding implements Unbinder {

    private TalentHostMainFragment target;

    @UiThread
    public TalentHostMainFragment_ViewBinding(TalentHostMainFragment target, View source) {
        this.target = target;

        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        Resources res = source.getContext().getResources();
        // The array comes from the source view's context resources, so it is set as soon as
        // binding ends.
        target.tabs = res.getStringArray(R.array.talent_tabs);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalentHostMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // tabs keeps its strings; only view references are cleared.
        target.tableLayout = null;
        target.appBarLayout = null;
    }
    
}
