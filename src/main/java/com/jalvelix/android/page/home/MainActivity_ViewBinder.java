/*
 * Binds a MainActivity for ButterKnife: bind hands its finder, target and source to
 * bindMainActivity, which wraps them in a new MainActivityUnbinder and returns it.
 */
package com.jalvelix.android.page.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 功能：MainActivity加载器
 */
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {

    public Unbinder bindMainActivity(Finder finder, MainActivity target, Object source) {
        return new MainActivityUnbinder<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, MainActivity target, Object source) {
        return bindMainActivity(finder, target, source);
    }
}
