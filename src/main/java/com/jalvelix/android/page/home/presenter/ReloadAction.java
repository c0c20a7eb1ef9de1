/*
 * An ErrorHandler callback that calls onLoadFinished on the held CustomerLetterPresenter when an
 * error is reported.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class ReloadAction implements ErrorHandler.ErrorCallback {
  private final CustomerLetterPresenter presenter;

  private ReloadAction(CustomerLetterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError() {
    presenter.onLoadFinished();
  }

  /**
   * Each call creates a new callback bound to the given presenter.
   */
  public static ErrorHandler.ErrorCallback create(CustomerLetterPresenter presenter) {
    return new ReloadAction(presenter);
  }
}
