/*
 * ErrorHandler callback that calls onFinally on the CourseDetailActionA captured at creation
 * whenever it is invoked; it carries no other state.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class CommentsLoadErrorAction implements ErrorHandler.ErrorCallback {
  private final CourseDetailActionA presenter;

  private CommentsLoadErrorAction(CourseDetailActionA callback) {
    this.presenter = callback;
  }

  public static ErrorHandler.ErrorCallback create(CourseDetailActionA callback) {
    return new CommentsLoadErrorAction(callback);
  }

  @Override
  public void onError() {
    this.presenter.onFinally();
  }
}
