package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService2;
import com.jalvelix.android.page.course.view.CoursePageView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * 我的课程PrePresenter
 */
public class CoursePresenter extends BasePresenter<CoursePageView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private CourseService2 courseService;


    /**
     * Stores the lifecycle provider and course service. No method in this class uses them.
     */
    @Inject
    public CoursePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, CourseService2 courseService) {
        this.lifecycleProvider = lifecycleProvider;
        this.courseService = courseService;
    }

}
