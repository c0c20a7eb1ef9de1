/*
 * Supplies ButterKnife with a binder for SignUpFgm: bind wraps target, finder and source in a
 * SignUpFgmUnbinder and returns it.
 */
package com.jalvelix.android.page.portal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUpFgm_ViewBinder implements ViewBinder<SignUpFgm> {
  @Override
  public Unbinder bind(Finder finder, SignUpFgm target, Object source) {
    return new SignUpFgmUnbinder<>(target, finder, source);
  }
}
