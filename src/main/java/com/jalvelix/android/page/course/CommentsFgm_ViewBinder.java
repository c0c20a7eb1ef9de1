package com.jalvelix.android.page.course;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CommentsFgm_ViewBinder implements ViewBinder<CommentsFgm> {
  @Override public Unbinder bind(Finder finder, CommentsFgm target, Object source) {
    // Delegates the view lookups to CommentsFgmUnbinder, which returns the Unbinder.
    return new CommentsFgmUnbinder<>(target, finder, source);  }
}
