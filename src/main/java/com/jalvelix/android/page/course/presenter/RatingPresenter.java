/*
 * Submits a star rating with comment text for a course: it builds the request map, sends it
 * through CourseService.createComment bound to the activity's destroy event, and lets
 * RatingSubmitCallback update the view and analytics.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.page.course.view.CommentSelectCallback;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RatingPresenter extends BasePresenter<CommentSelectCallback, BasePresenter.PresenterLifecycle> {

    private CourseService courseRepository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    RatingPresenter(CourseService repository, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.courseRepository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void submitRating(String courseId, String courseTitle, int position, String content) {
        // With no repository nothing is sent and no callback runs, so the view gets no reply at
        // all.
        if (courseRepository == null) {
            return;
        }
        // position is zero-based, the submitted star value is one-based
        final String star = String.valueOf(position + 1);
        // Example: position 2 gives star "3", which is sent under "star" and also handed to the
        // callback for its tracking event; attachedType is always "course".
        Map<String, String> params = new HashMap<>();
        params.put("attachedId", courseId);
        params.put("attachedType", "course");
        params.put("star", star);
        params.put("commentContent", content);
        courseRepository.createComment(params)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RatingSubmitCallback(this, courseTitle, star));
    }
}
