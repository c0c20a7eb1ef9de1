/*
 * Supplies ButterKnife with a binder for DebateActivity: bind wraps target, finder and source in a
 * DebateActivityUnbinder and returns it.
 */
package com.jalvelix.android.page.speech;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebateActivity_ViewBinder implements ViewBinder<DebateActivity> {
  @Override
  public Unbinder bind(Finder finder, DebateActivity target, Object source) {
    return new DebateActivityUnbinder<>(target, finder, source);
  }
}
