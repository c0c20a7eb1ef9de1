/*
 * Shared, stateless RxJava error consumer that prints each Throwable's stack trace to standard
 * error and neither rethrows nor reports it further.
 */
package com.jalvelix.android.page.course.presenter;

import io.reactivex.functions.Consumer;

final class CourseDetailUpnpErrorPrinter implements Consumer {
  private static final CourseDetailUpnpErrorPrinter INSTANCE = new CourseDetailUpnpErrorPrinter();

  private CourseDetailUpnpErrorPrinter() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object object) {
    ((Throwable) object).printStackTrace();
  }
}
