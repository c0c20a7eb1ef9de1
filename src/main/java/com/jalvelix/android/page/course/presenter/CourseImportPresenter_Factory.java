/*
 * Builds CourseImportPresenter for Dagger: get pulls a CourseService and a LifecycleProvider from
 * their providers, constructs a new presenter with them and runs the members injector on it before
 * returning it. create wraps the three dependencies in a new factory.
 */
package com.jalvelix.android.page.course.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class CourseImportPresenter_Factory implements Factory<CourseImportPresenter> {
  private final MembersInjector<CourseImportPresenter> membersInjector;
  private final Provider<CourseService> courseService;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public CourseImportPresenter_Factory(
      MembersInjector<CourseImportPresenter> membersInjector,
      Provider<CourseService> courseService,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // Checked only when Java assertions are enabled; without them a null provider is kept and
    // fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert courseService != null;
    this.courseService = courseService;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CourseImportPresenter get() {  
    // Builds a new presenter on every call; MembersInjectors.injectMembers injects it and returns
    // the same instance.
    return MembersInjectors.injectMembers(membersInjector, new CourseImportPresenter(courseService.get(), lifecycleProvider.get()));
  }

  public static Factory<CourseImportPresenter> create(MembersInjector<CourseImportPresenter> membersInjector, Provider<CourseService> courseService, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new CourseImportPresenter_Factory(membersInjector, courseService, lifecycleProvider);
  }
}
