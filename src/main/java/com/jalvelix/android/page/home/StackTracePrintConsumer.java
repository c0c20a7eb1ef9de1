/*
 * Shared, stateless RxJava Consumer that prints the stack trace of each Throwable it receives.
 * getInstance always returns the same object.
 */
package com.jalvelix.android.page.home;

import io.reactivex.functions.Consumer;

final class StackTracePrintConsumer implements Consumer {
  private static final StackTracePrintConsumer INSTANCE = new StackTracePrintConsumer();

  private StackTracePrintConsumer() {}

  /**
   * Any value that is not a Throwable throws ClassCastException.
   */
  @Override
  public void accept(Object error) {
    ((Throwable) error).printStackTrace();
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }
}
