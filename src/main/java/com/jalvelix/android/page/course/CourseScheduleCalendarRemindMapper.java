package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import d.a.f.h;

/**
 * Maps each RemindEvent through createEvent for the captured activity. Any other value throws
 * ClassCastException.
 */
final class CourseScheduleCalendarRemindMapper implements h {
  private final CourseScheduleCalendarActivity activity;

  private CourseScheduleCalendarRemindMapper(CourseScheduleCalendarActivity activity) {
    this.activity = activity;
  }

  public static h create(CourseScheduleCalendarActivity activity) {
    return new CourseScheduleCalendarRemindMapper(activity);
  }

  @Override
  public final Object a(Object value) {
    return CourseScheduleCalendarActivity.createEvent(activity, (RemindEvent) value);
  }
}
