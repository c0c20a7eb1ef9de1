/*
 * RxJava function bound to one CourseScheduleCalendarActivity that maps each RemindEvent to
 * whatever the activity's removeCalendarEvent returns. An exception thrown there propagates out of
 * apply, which declares throws Exception.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import io.reactivex.functions.Function;

final class CourseScheduleCalendarRemindMapper implements Function {
  private final CourseScheduleCalendarActivity activity;

  private CourseScheduleCalendarRemindMapper(CourseScheduleCalendarActivity activity) {
    this.activity = activity;
  }

  public static Function create(CourseScheduleCalendarActivity activity) {
    return new CourseScheduleCalendarRemindMapper(activity);
  }

  @Override
  public final Object apply(Object value) throws Exception {
    return activity.removeCalendarEvent((RemindEvent) value);
  }
}
