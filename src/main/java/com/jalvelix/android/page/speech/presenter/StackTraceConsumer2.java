/*
 * Rx consumer that prints the stack trace of each Throwable it receives.
 */
package com.jalvelix.android.page.speech.presenter;

final class StackTraceConsumer2 implements io.reactivex.functions.Consumer {
  /**
   * The consumer holds no state, so this single instance serves every caller.
   */
  private static final StackTraceConsumer2 INSTANCE = new StackTraceConsumer2();

  private StackTraceConsumer2() {}

  public static io.reactivex.functions.Consumer getInstance() {
    return INSTANCE;
  }

  /**
   * A value that is not a Throwable throws ClassCastException.
   */
  @Override
  public void accept(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
