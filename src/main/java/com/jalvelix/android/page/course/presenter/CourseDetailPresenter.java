package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Presenter of the course details page (CourseDetailActivity): the course, its curriculum,
 * comments and purchase state, as CourseDetailBasePresenter loads them.
 */
public class CourseDetailPresenter extends CourseDetailBasePresenter {

    @Inject
    CourseDetailPresenter(CourseService courseService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(courseService, lifecycleProvider);
    }
}
