package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

/**
 * ErrorHandler callback that runs onNoData on the CourseDetailActionA it was created with.
 */
final class CourseDetailAction1 implements ErrorHandler.ErrorCallback {
  private final CourseDetailActionA presenter;

  private CourseDetailAction1(CourseDetailActionA callback) {
    this.presenter = callback;
  }

  public static ErrorHandler.ErrorCallback create(CourseDetailActionA callback) {
    return new CourseDetailAction1(callback);
  }

  @Override
  public void onError() {
    this.presenter.onFinally();
  }
}
