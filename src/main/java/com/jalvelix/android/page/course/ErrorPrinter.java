/*
 * A stateless shared RxJava error consumer that prints each Throwable's stack trace to standard
 * error and does not rethrow it.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class ErrorPrinter implements Consumer {
  private static final ErrorPrinter INSTANCE = new ErrorPrinter();

  private ErrorPrinter() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object object) {
    ((Throwable) object).printStackTrace();
  }
}
