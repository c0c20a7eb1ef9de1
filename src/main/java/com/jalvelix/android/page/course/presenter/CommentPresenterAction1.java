package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

/**
 * ErrorHandler callback that runs onNoData on the given CourseDetailLoadCallback. It is created
 * per callback, not shared.
 */
final class CommentPresenterAction1 implements ErrorHandler.ErrorCallback {
  private final CourseDetailLoadCallback presenter;

  private CommentPresenterAction1(CourseDetailLoadCallback callback) {
    this.presenter = callback;
  }

  public static ErrorHandler.ErrorCallback create(CourseDetailLoadCallback callback) {
    return new CommentPresenterAction1(callback);
  }

  @Override
  public void onError() {
    this.presenter.onFinally();
  }
}
