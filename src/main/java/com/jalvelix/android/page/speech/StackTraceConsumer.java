/*
 * Singleton RxJava Consumer that prints each received Throwable's stack trace to standard error. A
 * value that is not a Throwable throws ClassCastException.
 */
package com.jalvelix.android.page.speech;

import io.reactivex.functions.Consumer;

final class StackTraceConsumer implements Consumer {
  private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

  private StackTraceConsumer() {
  }

  @Override
  public void accept(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }
}
