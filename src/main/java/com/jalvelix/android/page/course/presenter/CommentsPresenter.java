/*
 * Fetches a course's comments through CourseService.getComments2 and hands them to the attached
 * CommentsView. Each request's subscriber is kept in one CompositeDisposable that release()
 * empties before detaching the view. The isViewAttached checks in the callbacks cover replies that
 * arrive when no view is attached.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.course.view.CommentsView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the comments of one course for the comments tab. Requests still running when the tab is
 * released are dropped.
 */
public class CommentsPresenter extends BasePresenter<CommentsView, BasePresenter.PresenterLifecycle> {

    private final CourseService courseService;
    private final CompositeDisposable requests = new CompositeDisposable();

    public CommentsPresenter(CourseService courseService) {
        this.courseService = courseService;
    }

    /**
     * A failure shows the empty list.
     */
    public void loadComments(String courseId) {
        // A null or empty id sends no request and leaves the view as it is.
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        RespSubscriber<List<CommentEntry>> subscriber = new RespSubscriber<List<CommentEntry>>() {
            @Override
            protected void onData(@NonNull List<CommentEntry> comments) {
                if (isViewAttached()) {
                    view.showComments(comments);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, int code, @NonNull String msg) {
                super.onFailure(throwable, code, msg);
                // No error callback is passed, so the empty list below is what the view receives
                // on failure.
                ErrorHandler.handle(throwable, null);
                if (isViewAttached()) {
                    view.showComments(Collections.<CommentEntry>emptyList());
                }
            }
        };
        // Added before subscribing so that release() can dispose it even while the reply is still
        // pending.
        requests.add(subscriber);
        courseService.getComments2(courseId).subscribe(subscriber);
    }

    public void release() {
        // clear() disposes pending requests but keeps the container usable, so loadComments can
        // run again after release.
        requests.clear();
        detachView();
    }
}
