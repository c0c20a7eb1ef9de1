package com.jalvelix.android.page.speech.presenter;

/**
 * Keeps no state, so one shared instance serves every caller; only Throwable values are accepted.
 */
final class StackTraceConsumer2 implements d.a.f.g_2 {
  private static final StackTraceConsumer2 INSTANCE = new StackTraceConsumer2();

  private StackTraceConsumer2() {}

  public static d.a.f.g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
