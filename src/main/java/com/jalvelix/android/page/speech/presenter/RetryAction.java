/*
 * ErrorHandler callback that, when invoked, shows the message captured at creation through the
 * owning ConferenceSubscriber.
 */
package com.jalvelix.android.page.speech.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class RetryAction implements ErrorHandler.ErrorCallback {
  private final ConferenceSubscriber subscriber;

  /**
   * The server message from ConferenceSubscriber.onFailure, fixed when this callback is built.
   */
  private final String message;

  private RetryAction(ConferenceSubscriber subscriber, String message) {
    this.subscriber = subscriber;
    this.message = message;
  }

  public static ErrorHandler.ErrorCallback createInstance(
      ConferenceSubscriber subscriber, String message) {
    return new RetryAction(subscriber, message);
  }

  private static ErrorHandler.ErrorCallback getLambda(
      ConferenceSubscriber subscriber, String message) {
    return new RetryAction(subscriber, message);
  }

  /**
   * Takes no argument, so the stored server message is always the one shown.
   */
  @Override
  public void onError() {
    subscriber.showMessage(message);
  }
}
