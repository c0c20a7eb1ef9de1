/*
 * Creates CourseSchedulePresenter instances for Dagger: each get pulls a lifecycle provider and a
 * course service from the stored providers, constructs the presenter, and runs member injection on
 * it before returning.
 */
package com.jalvelix.android.page.course.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

/**
 * Dagger factory of the scene player's presenter (CourseScheduleActivity): every get() creates a
 * new CourseSchedulePresenter from the lifecycle and course service providers.
 */
public final class CourseSchedulePresenter_Factory implements Factory<CourseSchedulePresenter> {
  private final MembersInjector<CourseSchedulePresenter> membersInjector;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<CourseService> courseModelProvider;

  public CourseSchedulePresenter_Factory(
      MembersInjector<CourseSchedulePresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<CourseService> courseModelProvider) {
    // The null checks are asserts, so they only apply when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert courseModelProvider != null;
    this.courseModelProvider = courseModelProvider;
  }

  @Override
  public CourseSchedulePresenter get() {
    // Arguments go lifecycle first, service second, the reverse of CourseDetailPresenter_Factory,
    // to match this presenter's constructor. Nothing is cached, so every call gives a separate
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CourseSchedulePresenter(lifecycleProvider.get(), courseModelProvider.get()));
  }

  /**
   * Static factory method returning a new instance over the same three arguments.
   */
  public static Factory<CourseSchedulePresenter> create(
      MembersInjector<CourseSchedulePresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<CourseService> courseModelProvider) {
    return new CourseSchedulePresenter_Factory(membersInjector, lifecycleProvider, courseModelProvider);
  }
}
