/*
 * Handles the response to reportComment. On success it calls showTitle with the id given to it. On
 * failure it gives ErrorHandler an empty callback, then runs the base failure handling.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CourseDetailCancel extends RespSubscriber<HttpResp> {
  final CourseDetailBasePresenter presenter;
  /**
   * Holds the reportedCommentId argument from reportComment, not a course title.
   */
  final String title;

  CourseDetailCancel(CourseDetailBasePresenter presenter, String title) {
    this.presenter = presenter;
    this.title = title;
  }

  @Override
  protected void onData(@NonNull HttpResp data) {
    super.onData(data);
    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).showTitle(title);
    }
  }

  /** The error callback: nothing to undo when cancelling fails. */
  static void onErrorHandled() {
  }

  @Override
  protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
    // The error goes to ErrorHandler with a no-op callback before the base handling runs.
    new ErrorHandler(e, () -> {
    });
    super.onFailure(e, code, message);
  }
}
