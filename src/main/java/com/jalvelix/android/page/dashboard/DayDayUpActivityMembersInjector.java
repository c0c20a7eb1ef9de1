/*
 * Fills courseAdapter and presenter of a DayDayUpActivity from a CourseAdapter provider and a
 * TaskPresenter provider, both given once at construction. injectMembers requires a non-null
 * activity and sets the adapter before the presenter. injectAdapter and injectPresenter each set
 * one field from a provider passed with the call and do not check the activity.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.dashboard.presenter.TaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayDayUpActivityMembersInjector implements MembersInjector<DayDayUpActivity> {
  private final Provider<CourseAdapter> adapterProvider;

  private final Provider<TaskPresenter> presenterProvider;

  public DayDayUpActivityMembersInjector(
      Provider<CourseAdapter> adapterProvider,
      Provider<TaskPresenter> presenterProvider) {
    // These asserts are checked only with Java assertions enabled; otherwise a null provider fails
    // later, at get.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DayDayUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is requested first; if its provider throws, presenter is never assigned.
    instance.courseAdapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DayDayUpActivity> create(
      Provider<CourseAdapter> adapterProvider,
      Provider<TaskPresenter> presenterProvider) {
    return new DayDayUpActivityMembersInjector(adapterProvider, presenterProvider);
  }

  public static void injectAdapter(DayDayUpActivity instance,
      Provider<CourseAdapter> adapterProvider) {
    instance.courseAdapter = adapterProvider.get();
  }

  public static void injectPresenter(DayDayUpActivity instance,
      Provider<TaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
