/*
 * Presenter that only stores what it is given at construction, an activity-qualified Context, a
 * CourseService and an activity lifecycle provider, and adds no behaviour of its own to
 * BasePresenter.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.page.course.view.ContentPageView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class CourseContentPresenter extends BasePresenter<ContentPageView, BasePresenter.PresenterLifecycle> {

    private CourseService courseModel;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    public CourseContentPresenter(@ContextQualifier("Activity") Context context, CourseService courseModel,
                                  LifecycleProvider<ActivityEvent> lifecycleProvider) {
        // context is a field inherited from BasePresenter; here it is filled with the Context
        // qualified as "Activity", not an application context.
        this.context = context;
        this.courseModel = courseModel;
        this.lifecycleProvider = lifecycleProvider;
    }
}
