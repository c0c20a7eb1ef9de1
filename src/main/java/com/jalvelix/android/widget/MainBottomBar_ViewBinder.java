/*
 * ButterKnife binder that gets the Context from the binding source and passes its Resources and
 * Theme, with the target, into a new MainBottomBarUnbinder.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainBottomBar_ViewBinder implements ViewBinder<MainBottomBar> {
  @Override
  public Unbinder bind(Finder finder, MainBottomBar target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new MainBottomBarUnbinder<>(target, finder, source, res, theme);
  }
}
