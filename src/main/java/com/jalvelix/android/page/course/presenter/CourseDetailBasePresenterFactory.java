/*
 * Holds three Dagger inputs, a MembersInjector and Providers for CourseService and the activity
 * LifecycleProvider, and combines them on every get into one CourseDetailBasePresenter; create is
 * a static shortcut to the constructor.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory for CourseDetailBasePresenter. It runs constructor injection first, then member
 * injection.
 */
public final class CourseDetailBasePresenterFactory implements Factory<CourseDetailBasePresenter> {
  /**
   * Applied by MembersInjectors.injectMembers to each newly constructed presenter, setting the
   * fields that are not passed through the constructor.
   */
  private final MembersInjector<CourseDetailBasePresenter> memberInjector;
  /**
   * Source of the CourseService passed as the presenter's first constructor argument; it is asked
   * once per get.
   */
  private final Provider<CourseService> repositoryProvider;
  /**
   * Source of the LifecycleProvider<ActivityEvent> given as the second constructor argument, also
   * asked once per get.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

  public CourseDetailBasePresenterFactory(MembersInjector<CourseDetailBasePresenter> memberInjector, Provider<CourseService> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    // These asserts check for null only when Java assertions are enabled; with them off, a null is
    // stored and surfaces as a NullPointerException inside get.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  @Override
  public CourseDetailBasePresenter get() {
    // Each get builds a new CourseDetailBasePresenter from freshly requested dependencies. Member
    // injection then runs, so injected fields are set before the presenter is returned.
    return MembersInjectors.injectMembers(this.memberInjector, new CourseDetailBasePresenter(this.repositoryProvider.get(), this.lifecycleProviderProvider.get()));
  }

  public static Factory<CourseDetailBasePresenter> create(MembersInjector<CourseDetailBasePresenter> memberInjector, Provider<CourseService> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    return new CourseDetailBasePresenterFactory(memberInjector, repositoryProvider, lifecycleProviderProvider);
  }
}
