/*
 * One shared RxJava error consumer that prints each Throwable's stack trace to standard error; the
 * error goes no further.
 */
package com.jalvelix.android.page.course.presenter;

import io.reactivex.functions.Consumer;

final class PresenterErrorPrinter implements Consumer {
  private static final PresenterErrorPrinter INSTANCE = new PresenterErrorPrinter();

  private PresenterErrorPrinter() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object object) {
    ((Throwable) object).printStackTrace();
  }
}
