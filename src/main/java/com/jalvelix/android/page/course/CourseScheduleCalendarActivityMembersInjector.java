/*
 * Supplies a CourseContentPresenter from a Dagger provider to the coursePresenter field of a
 * CourseScheduleCalendarActivity. The injector form keeps the provider and fills the field on each
 * injectMembers call. The static injectPresenter instead takes the provider on every call.
 */
package com.jalvelix.android.page.course;

import dagger.MembersInjector;

import com.jalvelix.android.page.course.presenter.CourseContentPresenter;

import javax.inject.Provider;

public final class CourseScheduleCalendarActivityMembersInjector implements MembersInjector<CourseScheduleCalendarActivity> {
  private final Provider<CourseContentPresenter> presenterProvider;

  public CourseScheduleCalendarActivityMembersInjector(
      Provider<CourseContentPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseScheduleCalendarActivity> create(
      Provider<CourseContentPresenter> presenterProvider) {  
      return new CourseScheduleCalendarActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseScheduleCalendarActivity instance) {  
    // The explicit null check reports a missing activity with a clear message; the static helper
    // below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.coursePresenter = presenterProvider.get();
  }

  public static void injectPresenter(CourseScheduleCalendarActivity instance,
      Provider<CourseContentPresenter> presenterProvider) {
    instance.coursePresenter = presenterProvider.get();
  }
}
