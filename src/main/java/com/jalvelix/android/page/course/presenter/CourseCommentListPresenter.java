/*
 * Fetches a course's comments through getComments2 and passes the resulting list to a
 * CommentsView.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.course.view.CommentsView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Comment list presenter. It builds its own CourseService from Retrofit instead of receiving one.
 */
public class CourseCommentListPresenter extends BasePresenter<CommentsView, BasePresenter.PresenterLifecycle> {

    private CourseService courseApi;

    @Inject
    public CourseCommentListPresenter(Retrofit retrofit) {
        // The API is created once per presenter and reused by every later loadComments call.
        courseApi = new CourseService(retrofit);
    }

    public void loadComments(String courseId) {
        // No lifecycle binding is applied to this request; delivery is guarded only by the view
        // null check below.
        courseApi.getComments2(courseId).subscribe(new RespSubscriber() {

            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to List and passed on unchanged.
                deliverComments((List) o);
            }

            public void deliverComments(List<CommentEntry> list) {
                // Comments are dropped when no view is set at the moment they arrive.
                if (view == null) return;
                view.showComments(list);
            }
        });
    }
}
