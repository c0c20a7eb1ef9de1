package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import d.a.f.h;

/**
 * Maps each RemindEvent through createEvent for the captured activity. Any other value throws
 * ClassCastException.
 */
final class CourseScheduleDetailsRemindMapper implements h {
  private final CourseScheduleDetailsActivity activity;

  private CourseScheduleDetailsRemindMapper(CourseScheduleDetailsActivity activity) {
    this.activity = activity;
  }

  public static h create(CourseScheduleDetailsActivity activity) {
    return new CourseScheduleDetailsRemindMapper(activity);
  }

  @Override
  public final Object a(Object value) {
    return CourseScheduleDetailsActivity.createEvent(activity, (RemindEvent) value);
  }
}
