/*
 * Fills a CourseScheduleDetailsActivity's adapter and presenter fields from a ScheduleAdapter
 * provider and a SchedulePresenter provider. The constructor and create both take the adapter
 * provider first, then the presenter provider; swapping them does not compile, since the two types
 * differ.
 */
package com.jalvelix.android.page.course;

import dagger.MembersInjector;

import com.jalvelix.android.page.course.adapter.ScheduleAdapter;
import com.jalvelix.android.page.course.presenter.SchedulePresenter;

import javax.inject.Provider;

public final class CourseScheduleDetailsActivityMembersInjector implements MembersInjector<CourseScheduleDetailsActivity> {
  private final Provider<ScheduleAdapter> adapterProvider;

  private final Provider<SchedulePresenter> presenterProvider;

  public CourseScheduleDetailsActivityMembersInjector(Provider<ScheduleAdapter> adapterProvider, Provider<SchedulePresenter> presenterProvider) {  
    // These asserts take effect only when assertions are enabled.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseScheduleDetailsActivity> create(
      Provider<ScheduleAdapter> adapterProvider,
      Provider<SchedulePresenter> presenterProvider) {  
      return new CourseScheduleDetailsActivityMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseScheduleDetailsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is assigned before the presenter, and each field comes from a single get() call
    // per injectMembers.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field form; there is no null check on the instance.
   */
  public static void injectAdapter(CourseScheduleDetailsActivity instance,
      Provider<ScheduleAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(CourseScheduleDetailsActivity instance,
      Provider<SchedulePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
