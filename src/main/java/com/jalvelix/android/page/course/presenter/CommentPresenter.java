/*
 * Builds a CommentEntry from a course id, comment text and category, posts it through
 * CourseService bound to the activity lifecycle, and hands the reply to CommentSubmitCallback,
 * which updates the attached CommentClickView.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.course.view.CommentClickView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter<CommentClickView, BasePresenter.PresenterLifecycle> {

    private CourseService courseRepository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    CommentPresenter(CourseService repository, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.courseRepository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * category becomes the entry's attachedType and courseId its attachedId; courseId is also
     * handed to the callback for its tracking events.
     */
    public void submitComment(String courseId, String content, String category) {
        final CommentEntry comment = new CommentEntry();
        comment.setAttachedType(category);
        comment.setAttachedId(courseId);
        comment.setContent(content);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callback receives no result after that point.
        courseRepository.postComment(comment)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommentSubmitCallback(this, courseId));
    }
}
