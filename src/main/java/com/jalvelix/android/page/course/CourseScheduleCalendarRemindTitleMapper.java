/*
 * RxJava function that captures an activity and a title when created and maps each RemindEvent to
 * the result of saveRemindEvent(title, event). Every event through one instance is saved under the
 * same title, so each title needs its own mapper.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.RemindEvent;

import io.reactivex.functions.Function;

final class CourseScheduleCalendarRemindTitleMapper implements Function {
  private final CourseScheduleCalendarActivity activity;

  private final String title;

  private CourseScheduleCalendarRemindTitleMapper(CourseScheduleCalendarActivity activity,
      String title) {
    this.activity = activity;
    this.title = title;
  }

  public static Function create(CourseScheduleCalendarActivity activity, String title) {
    return new CourseScheduleCalendarRemindTitleMapper(activity, title);
  }

  @Override
  public final Object apply(Object value) throws Exception {
    return activity.saveRemindEvent(title, (RemindEvent) value);
  }
}
