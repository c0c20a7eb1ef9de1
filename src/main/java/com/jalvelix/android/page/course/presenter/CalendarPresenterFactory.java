/*
 * Dagger factory that builds a CalendarPresenter: each get() pulls a Context, a CourseService and
 * a lifecycle provider from its providers, passes them to the constructor, then runs the members
 * injector on the new object before returning it. The static create() is the entry point that
 * wraps the four arguments in a new factory.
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

public final class CalendarPresenterFactory implements Factory<CalendarPresenter> {
    private final MembersInjector<CalendarPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<CourseService> courseApiProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public CalendarPresenterFactory(
            MembersInjector<CalendarPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // The assertions reject a null injector or provider before it is kept in a final field.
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
    public CalendarPresenter get() {
        // A new presenter is constructed on every call; whether its Context and lifecycle are
        // shared with earlier presenters depends on what the providers return.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CalendarPresenter(
                        contextProvider.get(), courseApiProvider.get(), lifecycleProvider.get()));
    }

    /**
     * Only wraps its arguments; no provider is queried until get() runs.
     */
    public static Factory<CalendarPresenter> create(
            MembersInjector<CalendarPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new CalendarPresenterFactory(
                membersInjector, contextProvider, courseApiProvider, lifecycleProvider);
    }
}
