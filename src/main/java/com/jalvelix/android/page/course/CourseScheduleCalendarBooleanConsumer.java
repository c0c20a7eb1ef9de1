/*
 * Single shared RxJava consumer that casts each value to Boolean and passes it to the static
 * CourseScheduleCalendarActivity.dismissProgress; it holds no activity reference.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class CourseScheduleCalendarBooleanConsumer implements Consumer {
  private static final CourseScheduleCalendarBooleanConsumer INSTANCE = new CourseScheduleCalendarBooleanConsumer();

  private CourseScheduleCalendarBooleanConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object value) throws Exception {
    CourseScheduleCalendarActivity.dismissProgress((Boolean) value);
  }
}
