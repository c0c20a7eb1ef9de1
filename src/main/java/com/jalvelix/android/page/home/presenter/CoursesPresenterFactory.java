/*
 * Dagger factory for CoursesPresenter. Each get() reads a course service and an activity
 * LifecycleProvider from their providers, constructs a new presenter with them and then runs the
 * members injector on it. The static create method builds the factory from the same three
 * providers.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursesPresenterFactory implements Factory<CoursesPresenter> {
  private final MembersInjector<CoursesPresenter> membersInjector;

  private final Provider<CourseService> modelProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public CoursesPresenterFactory(
      MembersInjector<CoursesPresenter> membersInjector,
      Provider<CourseService> modelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // Assertions guard the providers only when enabled at runtime; with them off, a null provider
    // surfaces at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CoursesPresenter get() {
    // Nothing is cached: each call yields a distinct presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new CoursesPresenter(modelProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<CoursesPresenter> create(
      MembersInjector<CoursesPresenter> membersInjector,
      Provider<CourseService> modelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new CoursesPresenterFactory(membersInjector, modelProvider, lifecycleProvider);
  }
}
