/*
 * Supplies ButterKnife with a binder for SignInFgm: bind wraps target, finder and source in a
 * SignInFgmUnbinder and returns it.
 */
package com.jalvelix.android.page.portal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignInFgm_ViewBinder implements ViewBinder<SignInFgm> {
  @Override
  public Unbinder bind(Finder finder, SignInFgm target, Object source) {
    return new SignInFgmUnbinder<>(target, finder, source);
  }
}
