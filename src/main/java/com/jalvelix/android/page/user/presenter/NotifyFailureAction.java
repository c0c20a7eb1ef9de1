/*
 * Adapts a KidInfoSubscriber to ErrorHandler's callback interface: onError calls the subscriber's
 * notifyFailure, which shows a failed submit on the view.
 */
package com.jalvelix.android.page.user.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

/**
 * Error callback that reports a failed kid update to the subscriber.
 */
final class NotifyFailureAction implements ErrorHandler.ErrorCallback {
  private final KidInfoSubscriber subscriber;

  private NotifyFailureAction(KidInfoSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * Used by KidInfoSubscriber.onFailure; each call wraps the given subscriber in a new instance.
   */
  public static ErrorHandler.ErrorCallback of(KidInfoSubscriber subscriber) {
    return new NotifyFailureAction(subscriber);
  }

  private static ErrorHandler.ErrorCallback create(KidInfoSubscriber subscriber) {
    return new NotifyFailureAction(subscriber);
  }

  @Override
  public void onError() {
    subscriber.notifyFailure();
  }
}
