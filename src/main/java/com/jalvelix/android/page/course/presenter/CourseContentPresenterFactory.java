/*
 * Dagger-style factory that builds a new CourseContentPresenter on every get(). It pulls the
 * context, course service and lifecycle provider from their Providers, calls the constructor, then
 * runs the MembersInjector on the new object before returning it. Nothing is cached, so two calls
 * give two presenters.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class CourseContentPresenterFactory  implements Factory<CourseContentPresenter> {
  private final MembersInjector<CourseContentPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CourseService> courseModelProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public CourseContentPresenterFactory(
      MembersInjector<CourseContentPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CourseService> courseModelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails when get() first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert courseModelProvider != null;
    this.courseModelProvider = courseModelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CourseContentPresenter get() {
    return newInstance();
  }
  /**
   * Each Provider is asked once per call, in constructor argument order, and member injection runs
   * after construction, so injected members are not yet set while the constructor runs.
   */
  public CourseContentPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CourseContentPresenter(
            contextProvider.get(), courseModelProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor, returned as the Factory
   * interface.
   */
  public static Factory<CourseContentPresenter> create(
      MembersInjector<CourseContentPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CourseService> courseModelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new CourseContentPresenterFactory(
        membersInjector, contextProvider, courseModelProvider, lifecycleProvider);
  }
}
