/*
 * Stores a course-details response in the presenter's CourseState and shows it on the CourseView.
 * It is used by loadComments for any requested page. On failure, showing the network error is
 * handed to ErrorHandler.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CourseDetailLoadCallback extends RespSubscriber<CourseDetails> {
  final CourseDetailBasePresenter presenter;

  CourseDetailLoadCallback(CourseDetailBasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onData(@NonNull CourseDetails data) {
    // Casts the lifecycle, so the presenter must have been created through createLifecycle.
    CourseDetailBasePresenter.CourseState state = (CourseDetailBasePresenter.CourseState) presenter.lifecycle;
    // These three fields are written before the null check. A response without courseInfo leaves
    // loaded true, courseInfo null, and the view unchanged.
    state.loaded = true;
    state.courseInfo = data.getCourseInfo();
    state.comments = data.getComments();
    if (state.courseInfo != null) {
      state.title = state.courseInfo.getTitle();
    } else {
      return;
    }

    // "video" and "audio" set the matching media type. Any other or null curriculum type leaves
    // mediaType at its previous value, NONE after newState.
    if (state.courseInfo.getCurriculumType() != null) {
      switch (state.courseInfo.getCurriculumType()) {
        case "video":
          state.mediaType = CourseDetailBasePresenter.MEDIA_TYPE_VIDEO;
          break;
        case "audio":
          state.mediaType = CourseDetailBasePresenter.MEDIA_TYPE_AUDIO;
          break;
      }
    }

    // The comments come straight from the response, the same list just stored in state.
    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).showCourseDetail(state.courseInfo, data.getComments());
    }
  }

  @Override
  protected void onFailure(Throwable rxError, int code, @NonNull String message) {
    // Unlike some sibling callbacks there is no super call; only the ErrorHandler path runs.
    ErrorHandler.handle(rxError, this::onFinally);
  }

  final void onFinally() {
    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).showNetworkError();
    }
  }
}
