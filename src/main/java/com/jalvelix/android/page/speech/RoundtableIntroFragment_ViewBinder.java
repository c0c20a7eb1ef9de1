/*
 * Gives RoundTableIntroFragment a Butter Knife ViewBinder; every bind call passes target, finder
 * and source to a fresh RoundtableIntroFragment_ViewBinding, returned as the Unbinder.
 */
package com.jalvelix.android.page.speech;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoundtableIntroFragment_ViewBinder implements ViewBinder<RoundTableIntroFragment> {
  @Override
  public Unbinder bind(Finder finder, RoundTableIntroFragment target, Object source) {
    return new RoundtableIntroFragment_ViewBinding<>(target, finder, source);
  }
}
