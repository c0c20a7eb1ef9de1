/*
 * Supplies ButterKnife with a binder for QuestionActivity: bind wraps target, finder and source in
 * a QuestionActivityUnbinder and returns it.
 */
package com.jalvelix.android.page.speech;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionActivity_ViewBinder implements ViewBinder<QuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionActivity target, Object source) {
    return new QuestionActivityUnbinder<>(target, finder, source);
  }
}
