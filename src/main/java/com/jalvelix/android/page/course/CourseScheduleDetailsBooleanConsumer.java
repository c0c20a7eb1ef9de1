/*
 * RxJava consumer that remembers one CourseScheduleDetailsActivity and a title. On each Boolean
 * result it calls onRemindSaved(title, value) on that activity, so the outcome is reported
 * together with the title the consumer was created for.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class CourseScheduleDetailsBooleanConsumer implements Consumer {
  private final CourseScheduleDetailsActivity activity;

  private final String title;

  private CourseScheduleDetailsBooleanConsumer(CourseScheduleDetailsActivity activity,
      String title) {
    this.activity = activity;
    this.title = title;
  }

  public static Consumer create(CourseScheduleDetailsActivity activity,
      String title) {
    return new CourseScheduleDetailsBooleanConsumer(activity, title);
  }

  @Override
  public void accept(Object value) throws Exception {
    activity.onRemindSaved(title, (Boolean) value);
  }
}
