/*
 * Binds DetailsActivity views by returning an ActivityUnbinder for the target, finder and source.
 */
package com.jalvelix.android.page.course;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsActivity_ViewBinder implements ViewBinder<DetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, DetailsActivity target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }
}
