/*
 * ErrorHandler callback that shows whatever message the handler passes to it as a toast, through
 * the owning ConferenceSubscriber.
 */
package com.jalvelix.android.page.speech.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class ToastErrorCallback implements ErrorHandler.ErrorCallback2 {
  private final ConferenceSubscriber subscriber;

  private ToastErrorCallback(ConferenceSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static ErrorHandler.ErrorCallback2 createInstance(ConferenceSubscriber subscriber) {
    return new ToastErrorCallback(subscriber);
  }

  private static ErrorHandler.ErrorCallback2 getLambda(ConferenceSubscriber subscriber) {
    return new ToastErrorCallback(subscriber);
  }

  /**
   * Unlike RetryAction, the text comes from the caller of onError at call time rather than from
   * the server response.
   */
  @Override
  public void onError(String message) {
    subscriber.showToast(message);
  }
}
