/*
 * Dagger factory for CoursesListPresenter. get() builds a new presenter from the current values of
 * the course-service and fragment-lifecycle providers, then lets the members injector fill its
 * injected members. create is the static entry point and takes the same three providers in the
 * constructor's order.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursesListPresenterFactory implements Factory<CoursesListPresenter> {
  private final MembersInjector<CoursesListPresenter> membersInjector;

  private final Provider<CourseService> modelProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public CoursesListPresenterFactory(
      MembersInjector<CoursesListPresenter> membersInjector,
      Provider<CourseService> modelProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CoursesListPresenter get() {
    // Members are injected only after the constructor returns, so the constructor cannot use
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CoursesListPresenter(modelProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<CoursesListPresenter> create(
      MembersInjector<CoursesListPresenter> membersInjector,
      Provider<CourseService> modelProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new CoursesListPresenterFactory(membersInjector, modelProvider, lifecycleProvider);
  }
}
