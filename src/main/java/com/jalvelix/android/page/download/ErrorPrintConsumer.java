package com.jalvelix.android.page.download;

/**
 * Stateless, so one shared instance serves every subscriber.
 */
final class ErrorPrintConsumer implements d.a.f.g_2 {
  private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

  private ErrorPrintConsumer() {
  }

  public static d.a.f.g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
}
