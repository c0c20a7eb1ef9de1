/*
 * Adapts Butter Knife's ViewBinder for RoundTableActivity: every bind call builds a new
 * RoundtableActivity_ViewBinding and returns it as the Unbinder.
 */
package com.jalvelix.android.page.speech;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoundtableActivity_ViewBinder implements ViewBinder<RoundTableActivity> {
  @Override
  public Unbinder bind(Finder finder, RoundTableActivity target, Object source) {
    return new RoundtableActivity_ViewBinding<>(target, finder, source);
  }
}
