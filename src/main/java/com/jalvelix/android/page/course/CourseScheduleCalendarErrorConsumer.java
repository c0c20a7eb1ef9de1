/*
 * Stateless RxJava consumer, exposed as one shared instance, that prints the stack trace of each
 * Throwable it receives and does nothing else with it.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class CourseScheduleCalendarErrorConsumer implements Consumer {
  private static final CourseScheduleCalendarErrorConsumer INSTANCE = new CourseScheduleCalendarErrorConsumer();

  private CourseScheduleCalendarErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object value) {
    ((Throwable) value).printStackTrace();
  }
}
