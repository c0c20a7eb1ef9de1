/*
 * Binds a HomeFgm for ButterKnife by casting the target and returning a new HomeFgmUnbinder built
 * from it, the finder and the source.
 */
package com.jalvelix.android.page.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFgm_ViewBinder implements ViewBinder {
    public Unbinder bindFragment(Finder finder, HomeFgm fgm, Object source) {
        return new HomeFgmUnbinder<HomeFgm>(fgm, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindFragment(finder, (HomeFgm) target, source);
    }
}
