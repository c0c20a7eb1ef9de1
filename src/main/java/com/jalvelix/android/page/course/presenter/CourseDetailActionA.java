/*
 * Receives one page of comments requested by loadCourseComments and forwards it to the attached
 * CourseView. Along with the page it passes the caller's loadMore value and a flag computed from
 * the page size. On failure, showing the network error is handed to ErrorHandler as the callback.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CourseDetailActionA extends RespSubscriber<CommentsData> {
  /**
   * The presenter that issued the request; its view is read only while isViewAttached() holds.
   */
  final CourseDetailBasePresenter presenter;
  /**
   * Passed through unchanged as the first argument of every showComments call.
   */
  final boolean loadMore;

  CourseDetailActionA(CourseDetailBasePresenter presenter, boolean loadMore) {
    this.presenter = presenter;
    this.loadMore = loadMore;
  }

  @Override
  protected void onData(@NonNull CommentsData data) {
    // The response can arrive after the screen detached, so the view is touched only while
    // attached.
    if (presenter.isViewAttached()) {
      if (CollectionUtils.isNotEmpty(data.getComments())) {
        // A page shorter than PAGE_SIZE sets the last argument to true: 7 comments give true,
        // exactly 10 give false. An empty or null list also gives true, with null in place of the
        // list.
        if (data.getComments().size() < CourseDetailBasePresenter.PAGE_SIZE) {
          ((CourseView) presenter.view).showComments(loadMore, data.getComments(), true);
        } else {
          ((CourseView) presenter.view).showComments(loadMore, data.getComments(), false);
        }
      } else {
        ((CourseView) presenter.view).showComments(loadMore, null, true);
      }
    }
  }

  @Override
  protected void onFailure(Throwable rxError, int code, @NonNull String message) {
    // No super call here; the network-error display in onFinally is handed to ErrorHandler as its
    // callback.
    ErrorHandler.handle(rxError, this::onFinally);
  }

  final void onFinally() {
    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).showNetworkError();
    }
  }
}
