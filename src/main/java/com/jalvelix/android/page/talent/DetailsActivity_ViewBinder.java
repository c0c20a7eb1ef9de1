/*
 * ButterKnife binder for DetailsActivity: bind passes target, finder and source to a new
 * DetailsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.jalvelix.android.page.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsActivity_ViewBinder implements ViewBinder<DetailsActivity> {
  @Override public Unbinder bind(Finder finder, DetailsActivity target, Object source) {
    return new DetailsActivity_ViewBinding<>(target, finder, source);
  }

}
