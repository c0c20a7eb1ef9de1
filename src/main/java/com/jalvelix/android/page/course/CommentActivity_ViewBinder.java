/*
 * Butter Knife hook that binds a CommentActivity by handing the target, finder and source to a new
 * CommentActivityUnbinder, which it returns.
 */
package com.jalvelix.android.page.course;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CommentActivity_ViewBinder implements ViewBinder<CommentActivity> {
  @Override public Unbinder bind(Finder finder, CommentActivity target, Object source) {
    return new CommentActivityUnbinder<>(target, finder, source);  }
}
