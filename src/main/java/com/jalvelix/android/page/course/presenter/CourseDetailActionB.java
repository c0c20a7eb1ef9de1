/*
 * Handles the response to postComment. On success it toasts a reply-succeeded message and appends
 * the returned comment to the CourseView. On failure it runs the base handling, then gives
 * ErrorHandler a callback that calls appendComment(null) on the view.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CourseDetailActionB extends RespSubscriber<HttpResp<CommentData>> {
  final CourseDetailBasePresenter presenter;

  CourseDetailActionB(CourseDetailBasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onData(@NonNull HttpResp<CommentData> data) {
    if (presenter.isViewAttached()) {
      // The success toast and the appended comment both depend on the view still being attached.
      ToastUtils.showText(presenter.context, "回复成功");
      ((CourseView) presenter.view).appendComment(data.getData().getComment());
    }
  }

  @Override
  protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
    // The base failure handling runs first, then the callback is registered with a new
    // ErrorHandler.
    super.onFailure(e, code, message);
    new ErrorHandler(e, this::onFinally);
  }

  /**
   * Passes null to appendComment, so the view is reached even when no comment was created.
   */
  final void onFinally() {
    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).appendComment(null);
    }
  }
}
