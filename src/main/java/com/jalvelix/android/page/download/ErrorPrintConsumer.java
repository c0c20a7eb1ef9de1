/*
 * A shared, stateless RxJava Consumer that prints the stack trace of the error it receives.
 */
package com.jalvelix.android.page.download;

final class ErrorPrintConsumer implements io.reactivex.functions.Consumer {
  private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

  private ErrorPrintConsumer() {
  }

  public static io.reactivex.functions.Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object error) {
    ((Throwable) error).printStackTrace();
  }
}
