package com.jalvelix.android.page.course;

import d.a.f.g_2;

/**
 * Stateless shared instance that prints each error's stack trace. Values must be Throwable.
 */
final class CourseScheduleCalendarErrorConsumer implements g_2 {
  private static final CourseScheduleCalendarErrorConsumer INSTANCE = new CourseScheduleCalendarErrorConsumer();

  private CourseScheduleCalendarErrorConsumer() {
  }

  public static g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object value) {
    ((Throwable) value).printStackTrace();
  }
}
