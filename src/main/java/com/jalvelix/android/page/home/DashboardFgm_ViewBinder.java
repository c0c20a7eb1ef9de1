/*
 * Binds a DashboardFgm for ButterKnife. It takes Resources from the source's context and passes
 * them to a new DashboardFgmUnbinder, so the menu text and tag arrays can be read.
 */
package com.jalvelix.android.page.home;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DashboardFgm_ViewBinder implements ViewBinder {
    public Unbinder bindFragment(Finder finder, DashboardFgm fgm, Object source) {
        Resources res = finder.getContext(source).getResources();
        return new DashboardFgmUnbinder<DashboardFgm>(fgm, finder, source, res);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindFragment(finder, (DashboardFgm) target, source);
    }
}
