/*
 * Dagger members injector that sets the presenter and adapter fields of CourseScheduleActivity
 * from two providers each time injectMembers runs. Whether a call yields a new instance or a
 * shared one depends on the providers.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.presenter.CourseSchedulePresenter;
import com.jalvelix.android.page.course.views.adapter.SubCourseContentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the scene player, CourseScheduleActivity: its presenter and its step adapter.
 */
public final class CourseScheduleActivity_MembersInjector
        implements MembersInjector<CourseScheduleActivity> {
  private final Provider<CourseSchedulePresenter> presenterProvider;
  private final Provider<SubCourseContentAdapter> adapterProvider;

  public CourseScheduleActivity_MembersInjector(
      Provider<CourseSchedulePresenter> presenterProvider,
      Provider<SubCourseContentAdapter> adapterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CourseScheduleActivity> create(
      Provider<CourseSchedulePresenter> presenterProvider,
      Provider<SubCourseContentAdapter> adapterProvider) {
    return new CourseScheduleActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CourseScheduleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter, so a provider that throws here leaves the
    // adapter field unset.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
