/*
 * A stateless ErrorHandler callback with one shared instance; when invoked it calls the static
 * CourseDetailCleanup.onErrorHandled, so it acts on no particular presenter.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class CourseDetailCleanupAction implements ErrorHandler.ErrorCallback {
  private static final CourseDetailCleanupAction INSTANCE = new CourseDetailCleanupAction();

  private CourseDetailCleanupAction() {
  }

  public static ErrorHandler.ErrorCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onError() {
    CourseDetailCleanup.onErrorHandled();
  }
}
