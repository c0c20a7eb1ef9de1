/*
 * Builds CoursePresenter for Dagger: get takes a LifecycleProvider and a CourseService from their
 * providers, passes them in that order to the public constructor and runs the members injector on
 * the new presenter. create wraps the three dependencies in a new factory.
 */
package com.jalvelix.android.page.course.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> membersInjector;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<CourseService> courseService;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<CourseService> courseService) {  
    // These checks run only with Java assertions enabled; otherwise a null provider is stored and
    // fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert courseService != null;
    this.courseService = courseService;
  }

  @Override
  public CoursePresenter get() {  
    // The argument order, lifecycle provider first, matches CoursePresenter's constructor; each
    // call returns a new, injected instance.
    return MembersInjectors.injectMembers(membersInjector, new CoursePresenter(lifecycleProvider.get(), courseService.get()));
  }

  public static Factory<CoursePresenter> create(MembersInjector<CoursePresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<CourseService> courseService) {  
    return new CoursePresenter_Factory(membersInjector, lifecycleProvider, courseService);
  }
}
