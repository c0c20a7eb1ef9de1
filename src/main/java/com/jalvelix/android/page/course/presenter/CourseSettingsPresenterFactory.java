/*
 * Dagger factory that supplies RatingPresenter objects: get() constructs one from a CourseService
 * and the activity lifecycle provider, then passes it through the members injector, which returns
 * the same instance with its injected members filled in.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseSettingsPresenterFactory implements Factory<RatingPresenter> {
    private final MembersInjector<RatingPresenter> membersInjector;

    private final Provider<CourseService> courseApiProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public CourseSettingsPresenterFactory(
            MembersInjector<RatingPresenter> membersInjector,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // Each dependency is asserted non-null before it is stored in its final field.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert courseApiProvider != null;
        this.courseApiProvider = courseApiProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public RatingPresenter get() {
        // A fresh RatingPresenter is built on every call; constructor arguments are supplied
        // first, member injection follows.
        return MembersInjectors.injectMembers(
                membersInjector, new RatingPresenter(courseApiProvider.get(), lifecycleProvider.get()));
    }

    public static Factory<RatingPresenter> create(
            MembersInjector<RatingPresenter> membersInjector,
            Provider<CourseService> courseApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // Static wrapper around the constructor, taking the same three arguments in the same
        // order.
        return new CourseSettingsPresenterFactory(membersInjector, courseApiProvider, lifecycleProvider);
    }
}
