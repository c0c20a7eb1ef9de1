/*
 * Shared error consumer for RxJava streams. It casts each item to Throwable and prints its stack
 * trace, without rethrowing.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class CourseDetailStackTraceConsumer implements Consumer {
  private static final CourseDetailStackTraceConsumer instance = new CourseDetailStackTraceConsumer();

  private CourseDetailStackTraceConsumer() {
  }

  public static Consumer instance() {
    return instance;
  }

  @Override
  public void accept(Object error) {
    ((Throwable) error).printStackTrace();
  }
}
