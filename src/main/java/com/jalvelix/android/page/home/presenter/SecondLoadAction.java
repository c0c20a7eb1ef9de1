/*
 * An ErrorHandler callback that calls handleError on the held CustomerLetterPresenter$1 subscriber
 * when an error is reported.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class SecondLoadAction implements ErrorHandler.ErrorCallback {
  private final CustomerLetterPresenter$1 subscriber;

  private SecondLoadAction(CustomerLetterPresenter$1 subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onError() {
    subscriber.handleError();
  }

  /**
   * Each call wraps the given subscriber in a new callback.
   */
  public static ErrorHandler.ErrorCallback create(CustomerLetterPresenter$1 subscriber) {
    return new SecondLoadAction(subscriber);
  }
}
