package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import d.a.f.r;

/**
 * Stateless shared instance. test returns courseRemindFilter's answer, and each value must be a
 * RemindEvent.
 */
final class CourseScheduleCalendarRemindFilter implements r {
  private static final CourseScheduleCalendarRemindFilter INSTANCE = new CourseScheduleCalendarRemindFilter();

  private CourseScheduleCalendarRemindFilter() {
  }

  public static r getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object value) {
    return CourseScheduleCalendarActivity.courseRemindFilter((RemindEvent) value);
  }
}
