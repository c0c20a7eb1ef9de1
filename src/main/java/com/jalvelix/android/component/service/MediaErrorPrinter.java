/*
 * Shared, stateless RxJava error consumer that prints each received throwable's stack trace;
 * getInstance always returns the single instance.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Consumer;

final class MediaErrorPrinter implements Consumer<Throwable> {
  private static final MediaErrorPrinter INSTANCE = new MediaErrorPrinter();

  private MediaErrorPrinter() {}

  @Override
  public void accept(Throwable t) {
      t.printStackTrace();
  }

  public static Consumer<Throwable> getInstance() {
    return INSTANCE;
  }
}
