/*
 * Binds a RecommendFragment for ButterKnife: bind delegates to bindFragment, which takes the
 * context from the finder for the source and passes its Resources and Theme, along with target,
 * finder and source, to a new RecommendFragmentUnbinder.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 功能：RecommendFragment加载器
 */
public final class RecommendFragment_ViewBinder implements ViewBinder<RecommendFragment> {

    public Unbinder bindFragment(Finder finder, RecommendFragment target, Object source) {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        return new RecommendFragmentUnbinder<>(target, finder, source, res, theme);
    }

    @Override
    public Unbinder bind(Finder finder, RecommendFragment target, Object source) {
        return bindFragment(finder, target, source);
    }
}
