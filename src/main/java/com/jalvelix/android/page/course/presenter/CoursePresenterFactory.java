/*
 * Dagger factory whose get() creates a CommentPresenter from a CourseService and an activity
 * lifecycle provider, then runs the members injector on it before returning it. Unlike the
 * schedule factories, no Context is passed to the constructor.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CoursePresenterFactory implements Factory<CommentPresenter> {
    private final MembersInjector<CommentPresenter> membersInjector;

    private final Provider<CourseService> courseApiProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public CoursePresenterFactory(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // One assertion per argument rejects null before the matching field is assigned.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert courseApiProvider != null;
        this.courseApiProvider = courseApiProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public CommentPresenter get() {
        // Both providers are queried on every call, so each call yields a new presenter built from
        // the providers' current values.
        return MembersInjectors.injectMembers(
                membersInjector, new CommentPresenter(courseApiProvider.get(), lifecycleProvider.get()));
    }

    public static Factory<CommentPresenter> create(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // Only constructs the factory; no dependency is resolved until get() runs.
        return new CoursePresenterFactory(membersInjector, courseApiProvider, lifecycleProvider);
    }
}
