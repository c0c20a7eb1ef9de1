package com.jalvelix.android.page.course;

import d.a.f.g_2;

/**
 * Stateless shared instance, because onAddCourseRemindEvent takes no activity. Values must be
 * Boolean.
 */
final class CourseScheduleCalendarBooleanConsumer implements g_2 {
  private static final CourseScheduleCalendarBooleanConsumer INSTANCE = new CourseScheduleCalendarBooleanConsumer();

  private CourseScheduleCalendarBooleanConsumer() {
  }

  public static g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object value) {
    CourseScheduleCalendarActivity.onAddCourseRemindEvent((Boolean) value);
  }
}
