/*
 * Dagger's provision path for CourseDetailPresenter: create stores one members injector and two
 * providers, and each get asks both providers for a dependency, calls the package-private
 * constructor, then runs member injection on the new presenter before returning it.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CourseDetailPresenter on every get(), passing the course service before the
 * lifecycle provider to match the constructor order.
 */
public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  private final MembersInjector<CourseDetailPresenter> membersInjector;
  private final Provider<CourseService> courseServiceProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public CourseDetailPresenter_Factory(
      MembersInjector<CourseDetailPresenter> membersInjector,
      Provider<CourseService> courseServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts only run with assertions enabled; without them a null provider fails later, at
    // the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert courseServiceProvider != null;
    this.courseServiceProvider = courseServiceProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    // No instance is cached, so two get calls yield two presenters, each built from whatever its
    // providers return at that moment.
    return MembersInjectors.injectMembers(membersInjector,
        new CourseDetailPresenter(courseServiceProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that wraps the same three arguments in a new factory.
   */
  public static Factory<CourseDetailPresenter> create(
      MembersInjector<CourseDetailPresenter> membersInjector,
      Provider<CourseService> courseServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new CourseDetailPresenter_Factory(membersInjector, courseServiceProvider, lifecycleProvider);
  }
}
