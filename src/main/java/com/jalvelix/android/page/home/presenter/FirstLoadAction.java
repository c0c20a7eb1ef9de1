/*
 * An ErrorHandler callback that calls onSendFinished on the held CustomerLetterPresenter when an
 * error is reported, and does nothing else.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class FirstLoadAction implements ErrorHandler.ErrorCallback {
  private final CustomerLetterPresenter presenter;

  private FirstLoadAction(CustomerLetterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError() {
    presenter.onSendFinished();
  }

  /**
   * Each call wraps the given presenter in a new callback.
   */
  public static ErrorHandler.ErrorCallback create(CustomerLetterPresenter presenter) {
    return new FirstLoadAction(presenter);
  }
}
