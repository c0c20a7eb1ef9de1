/*
 * Dagger factory for ScheduleDetailPresenter. Each get() reads the activity Context, the
 * CourseService and the lifecycle provider from its providers, builds a new presenter with them,
 * and runs the members injector over it before returning it. The static create() is a thin wrapper
 * around the constructor.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScheduleDetailPresenterFactory implements Factory<ScheduleDetailPresenter> {
    private final MembersInjector<ScheduleDetailPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<CourseService> courseApiProvider;

    /**
     * Supplies the activity lifecycle that the presenter binds its request to.
     */
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public ScheduleDetailPresenterFactory(
            MembersInjector<ScheduleDetailPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // Assertions guard each argument against null, each one checked right before its field is
        // assigned.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert courseApiProvider != null;
        this.courseApiProvider = courseApiProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public ScheduleDetailPresenter get() {
        // injectMembers returns the instance it was given once member injection is done, so the
        // caller receives the constructed presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ScheduleDetailPresenter(
                        contextProvider.get(), courseApiProvider.get(), lifecycleProvider.get()));
    }

    /**
     * Providers are only stored here; none is queried until get() is called.
     */
    public static Factory<ScheduleDetailPresenter> create(
            MembersInjector<ScheduleDetailPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new ScheduleDetailPresenterFactory(
                membersInjector, contextProvider, courseApiProvider, lifecycleProvider);
    }
}
