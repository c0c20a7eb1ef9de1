/*
 * Binds a SplashActivity for ButterKnife. bind casts the target and hands it, with the finder and
 * source, to a new SplashActivityUnbinder, which becomes the returned Unbinder.
 */
package com.jalvelix.android.page.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(Finder finder, SplashActivity activity, Object source) {
        return new SplashActivityUnbinder<SplashActivity>(activity, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindActivity(finder, (SplashActivity) target, source);
    }
}
