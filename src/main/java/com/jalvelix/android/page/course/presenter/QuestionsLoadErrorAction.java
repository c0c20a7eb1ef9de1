/*
 * ErrorHandler callback that, when invoked, calls showEmptyQuestions on the captured
 * CourseDetailFlagCallback with the boolean fixed at creation, so each instance always passes the
 * same flag.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class QuestionsLoadErrorAction implements ErrorHandler.ErrorCallback {
  private final CourseDetailFlagCallback presenter;
  private final boolean flag;

  private QuestionsLoadErrorAction(CourseDetailFlagCallback callback, boolean flag) {
    this.presenter = callback;
    this.flag = flag;
  }

  public static ErrorHandler.ErrorCallback create(CourseDetailFlagCallback callback, boolean flag) {
    return new QuestionsLoadErrorAction(callback, flag);
  }

  @Override
  public void onError() {
    this.presenter.showEmptyQuestions(this.flag);
  }
}
