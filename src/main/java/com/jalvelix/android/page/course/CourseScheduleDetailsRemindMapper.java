/*
 * RxJava function tied to one CourseScheduleDetailsActivity that maps each RemindEvent to the
 * result of the activity's deleteRemindEvent. A value of any other type fails at the cast, and any
 * exception from the call propagates.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import io.reactivex.functions.Function;

final class CourseScheduleDetailsRemindMapper implements Function {
  private final CourseScheduleDetailsActivity activity;

  private CourseScheduleDetailsRemindMapper(CourseScheduleDetailsActivity activity) {
    this.activity = activity;
  }

  public static Function create(CourseScheduleDetailsActivity activity) {
    return new CourseScheduleDetailsRemindMapper(activity);
  }

  @Override
  public final Object apply(Object value) throws Exception {
    return activity.deleteRemindEvent((RemindEvent) value);
  }
}
