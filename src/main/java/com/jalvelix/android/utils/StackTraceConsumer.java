package com.jalvelix.android.utils;

final class StackTraceConsumer implements d.a.f.g_2 {
  private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

  private StackTraceConsumer() {}

  public static d.a.f.g_2 getInstance() {
    return INSTANCE;
  }

  /**
   * Prints to standard error; a non-Throwable argument throws ClassCastException.
   */
  @Override
  public void accept(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
