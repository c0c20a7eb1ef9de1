/*
 * Dagger members injector for CourseScheduleProgressActivity. create wraps two providers.
 * injectMembers rejects a null activity, then fills adapter from adapterProvider and
 * calendarPresenter from presenterProvider, in that order. injectAdapter and injectPresenter each
 * set just one of those fields and skip the null check. Every write goes straight to an activity
 * field from this class, so those fields cannot be private.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.adapter.ScheduleProgressAdapter;
import com.jalvelix.android.page.course.presenter.CalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseScheduleProgressActivityInjector
        implements MembersInjector<CourseScheduleProgressActivity> {
  private final Provider<ScheduleProgressAdapter> adapterProvider;
  private final Provider<CalendarPresenter> presenterProvider;

  public CourseScheduleProgressActivityInjector(
      Provider<ScheduleProgressAdapter> adapterProvider,
      Provider<CalendarPresenter> presenterProvider) {  
    // assert runs only with assertions enabled; otherwise a null provider is kept and throws only
    // when get() is called on it.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseScheduleProgressActivity> create(
      Provider<ScheduleProgressAdapter> adapterProvider,
      Provider<CalendarPresenter> presenterProvider) {  
      return new CourseScheduleProgressActivityInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseScheduleProgressActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();  
    instance.calendarPresenter = presenterProvider.get();  
  }

  /**
   * No null check here: a null instance throws NullPointerException at the field assignment.
   */
  public static void injectAdapter(CourseScheduleProgressActivity instance,
      Provider<ScheduleProgressAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(CourseScheduleProgressActivity instance,
      Provider<CalendarPresenter> presenterProvider) {
    instance.calendarPresenter = presenterProvider.get();
  }
}
