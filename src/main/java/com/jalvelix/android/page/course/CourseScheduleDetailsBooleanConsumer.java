package com.jalvelix.android.page.course;

import d.a.f.g_2;

/**
 * Unlike the calendar variant, this needs the activity and a title captured at creation. Each
 * Boolean value is passed on with both.
 */
final class CourseScheduleDetailsBooleanConsumer implements g_2 {
  private final CourseScheduleDetailsActivity activity;

  private final String title;

  private CourseScheduleDetailsBooleanConsumer(CourseScheduleDetailsActivity activity,
      String title) {
    this.activity = activity;
    this.title = title;
  }

  public static g_2 create(CourseScheduleDetailsActivity activity,
      String title) {
    return new CourseScheduleDetailsBooleanConsumer(activity, title);
  }

  @Override
  public void accept(Object value) {
    CourseScheduleDetailsActivity.onAddCourseRemindEvent(activity, title, (Boolean) value);
  }
}
