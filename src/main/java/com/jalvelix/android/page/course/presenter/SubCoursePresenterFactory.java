/*
 * Dagger-style factory that creates a new SubCoursePresenter on every get(). It takes the
 * lifecycle provider and CourseService from their Providers, passes them to the package-private
 * constructor in that order, then applies the MembersInjector to the new presenter. No instance is
 * cached.
 */
package com.jalvelix.android.page.course.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class SubCoursePresenterFactory implements Factory<SubCoursePresenter> {
  private final MembersInjector<SubCoursePresenter> membersInjector;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<CourseService> courseModelProvider;

  public SubCoursePresenterFactory(
      MembersInjector<SubCoursePresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<CourseService> courseModelProvider) {
    // The asserts run only with Java assertions enabled; otherwise a null provider surfaces when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert courseModelProvider != null;
    this.courseModelProvider = courseModelProvider;
  }

  @Override
  public SubCoursePresenter get() {
    return newInstance();
  }
  /**
   * Constructor arguments come first and member injection runs afterwards, so injected members are
   * unset during construction.
   */
  public SubCoursePresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SubCoursePresenter(lifecycleProvider.get(), courseModelProvider.get()));
  }

  /**
   * Static creator taking the same three dependencies as the constructor and returning the Factory
   * interface.
   */
  public static Factory<SubCoursePresenter> create(
      MembersInjector<SubCoursePresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<CourseService> courseModelProvider) {
    return new SubCoursePresenterFactory(membersInjector, lifecycleProvider, courseModelProvider);
  }
}
