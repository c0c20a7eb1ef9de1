/*
 * ErrorHandler callback that calls onFinally on the CourseDetailLoadCallback captured at creation,
 * so that callback's onFinally also runs whenever ErrorHandler invokes this.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class CourseDetailsLoadErrorAction implements ErrorHandler.ErrorCallback {
  private final CourseDetailLoadCallback presenter;

  private CourseDetailsLoadErrorAction(CourseDetailLoadCallback callback) {
    this.presenter = callback;
  }

  public static ErrorHandler.ErrorCallback create(CourseDetailLoadCallback callback) {
    return new CourseDetailsLoadErrorAction(callback);
  }

  @Override
  public void onError() {
    this.presenter.onFinally();
  }
}
