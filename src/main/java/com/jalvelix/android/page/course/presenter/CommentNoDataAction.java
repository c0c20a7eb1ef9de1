package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

/**
 * ErrorHandler callback that routes to CommentSubmitCallback.onNoData, so a failed comment reaches
 * the view as null.
 */
final class CommentNoDataAction implements ErrorHandler.ErrorCallback {
  private final CommentSubmitCallback callback;

  private CommentNoDataAction(CommentSubmitCallback callback) {
    this.callback = callback;
  }

  public static ErrorHandler.ErrorCallback create(CommentSubmitCallback callback) {
    return new CommentNoDataAction(callback);
  }

  @Override
  public void onError() {
    this.callback.onNoData();
  }
}
