/*
 * One shared RxJava Consumer for errors: each received value is cast to Throwable and its stack
 * trace is printed to standard error.
 */
package com.jalvelix.android.utils;

final class StackTraceConsumer implements io.reactivex.functions.Consumer {
  private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

  private StackTraceConsumer() {}

  public static io.reactivex.functions.Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
