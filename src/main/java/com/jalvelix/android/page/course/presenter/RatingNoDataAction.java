/*
 * ErrorHandler callback that runs onNoData on its RatingSubmitCallback, which passes null to an
 * attached view so it learns no comment came back.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class RatingNoDataAction implements ErrorHandler.ErrorCallback {
  private final RatingSubmitCallback callback;

  private RatingNoDataAction(RatingSubmitCallback callback) {
    this.callback = callback;
  }

  public static ErrorHandler.ErrorCallback create(RatingSubmitCallback callback) {
    return new RatingNoDataAction(callback);
  }

  @Override
  public void onError() {
    this.callback.onNoData();
  }
}
