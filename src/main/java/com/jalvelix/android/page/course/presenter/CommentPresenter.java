package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService2;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.course.view.CommentClickView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.a.a_2;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter<CommentClickView, BasePresenter.PresenterLifecycle> {

    private CourseService2 courseRepository;
    private LifecycleProvider<a_2> lifecycleProvider;

    @Inject
    CommentPresenter(CourseService2 repository, LifecycleProvider<a_2> lifecycleProvider) {
        this.courseRepository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Posts a comment attached to courseId under the given category. The request is bound to the
     * DESTROY event, so it is dropped once the lifecycle is destroyed and no callback runs after
     * that.
     */
    public void submitComment(String courseId, String content, String category) {
        final CommentEntry comment = new CommentEntry();
        comment.setAttachedType(category);
        comment.setAttachedId(courseId);
        comment.setContent(content);
        courseRepository.postComment(comment)
                .compose(lifecycleProvider.bindUntilEvent(a_2.DESTROY))
                .subscribe(new CommentSubmitCallback(this, courseId));
    }
}
