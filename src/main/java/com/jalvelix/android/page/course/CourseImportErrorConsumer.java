/*
 * Stateless RxJava error handler shared as one instance; it casts each value to Throwable and
 * prints its stack trace, so a value that is not a Throwable throws ClassCastException.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class CourseImportErrorConsumer implements Consumer {
  private static final CourseImportErrorConsumer INSTANCE = new CourseImportErrorConsumer();

  private CourseImportErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object value) {
    ((Throwable) value).printStackTrace();
  }
}
