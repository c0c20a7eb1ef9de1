/*
 * A stateless ErrorHandler callback with one shared instance; when invoked it calls the static
 * CourseDetailCancel.onErrorHandled, so it acts on no particular presenter.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class CourseDetailCancelAction implements ErrorHandler.ErrorCallback {
  private static final CourseDetailCancelAction INSTANCE = new CourseDetailCancelAction();

  private CourseDetailCancelAction() {
  }

  public static ErrorHandler.ErrorCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onError() {
    CourseDetailCancel.onErrorHandled();
  }
}
