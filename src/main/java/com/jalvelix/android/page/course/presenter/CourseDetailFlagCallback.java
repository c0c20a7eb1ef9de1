/*
 * Handles the response to loadQuestions and passes the questions to the CourseView with the
 * hasVideo flag it was created with. On failure the base handling runs, then ErrorHandler gets a
 * callback that shows null questions with the same flag.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsDetail;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CourseDetailFlagCallback extends RespSubscriber<CourseQuestionsDetail> {
  final CourseDetailBasePresenter presenter;
  /**
   * The hasVideo value from loadQuestions, echoed back in both success and failure.
   */
  final boolean flag;

  CourseDetailFlagCallback(CourseDetailBasePresenter presenter, boolean flag) {
    this.presenter = presenter;
    this.flag = flag;
  }

  @Override
  protected void onData(@NonNull CourseQuestionsDetail data) {
    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).showQuestions(data.getQuestionsData(), flag);
    }
  }

  @Override
  protected void onFailure(Throwable rxError, int code, @NonNull String message) {
    // Base failure handling runs before the empty-questions callback is registered.
    super.onFailure(rxError, code, message);

    ErrorHandler.handle(rxError,
        () -> showEmptyQuestions(flag));
  }

  /**
   * Passes null as the questions, so the view still gets the hasVideo flag when loading failed.
   */
  void showEmptyQuestions(boolean hasVideo) {
    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).showQuestions(null, hasVideo);
    }
  }
}
