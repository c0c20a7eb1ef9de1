/*
 * Dagger factory producing SchedulePresenter objects. get() asks each provider for its value,
 * passes the Context, CourseService and lifecycle provider to the constructor, and runs the
 * members injector on the result; create() merely wraps the four arguments in a new factory.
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

public final class SchedulePresenterFactory implements Factory<SchedulePresenter> {
    private final MembersInjector<SchedulePresenter> membersInjector;

    /**
     * Supplies the activity Context that the presenter stores and later uses for toasts.
     */
    private final Provider<Context> contextProvider;

    private final Provider<CourseService> courseApiProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public SchedulePresenterFactory(
            MembersInjector<SchedulePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // A null argument trips its assertion before its field is assigned.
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
    public SchedulePresenter get() {
        // Every call builds a new presenter; the providers decide whether its dependencies are
        // shared with earlier ones.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SchedulePresenter(
                        contextProvider.get(), courseApiProvider.get(), lifecycleProvider.get()));
    }

    /**
     * Static entry point that mirrors the constructor's parameters; no provider is read here.
     */
    public static Factory<SchedulePresenter> create(
            MembersInjector<SchedulePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new SchedulePresenterFactory(
                membersInjector, contextProvider, courseApiProvider, lifecycleProvider);
    }
}
