/*
 * Consumes the response to loadCommentDetail: the data is dropped, and failure goes to
 * ErrorHandler with a no-op callback, then to the base handling.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CourseDetailCleanup extends RespSubscriber<CommentData> {
  final CourseDetailBasePresenter presenter;

  CourseDetailCleanup(CourseDetailBasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onData(@NonNull CommentData data) {
  }

  /** The error callback: nothing to clean up when the request fails. */
  static void onErrorHandled() {
  }

  @Override
  protected void onFailure(Throwable rxError, int code, @NonNull String message) {
    // The order is ErrorHandler first, then super.onFailure.
    new ErrorHandler(rxError, () -> {
    });
    super.onFailure(rxError, code, message);
  }
}
