/*
 * ErrorHandler callback that, when invoked, calls onFinally on the CourseDetailActionB captured at
 * creation; it keeps no other state.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class CommentPostErrorAction implements ErrorHandler.ErrorCallback {
  private final CourseDetailActionB presenter;

  private CommentPostErrorAction(CourseDetailActionB callback) {
    this.presenter = callback;
  }

  public static ErrorHandler.ErrorCallback create(CourseDetailActionB callback) {
    return new CommentPostErrorAction(callback);
  }

  @Override
  public void onError() {
    this.presenter.onFinally();
  }
}
