/*
 * Shared, stateless RxJava error consumer that prints the stack trace of each throwable it
 * receives; getInstance always returns the same instance.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Consumer;

final class AppDurationErrorPrinter implements Consumer<Throwable> {
  private static final AppDurationErrorPrinter INSTANCE = new AppDurationErrorPrinter();

  private AppDurationErrorPrinter() {}

  @Override
  public void accept(Throwable t) {
      t.printStackTrace();
  }

  public static Consumer<Throwable> getInstance() {
    return INSTANCE;
  }
}
