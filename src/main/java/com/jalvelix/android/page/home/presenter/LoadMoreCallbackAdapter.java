/*
 * Adapts a LoadMoreCallback to ErrorHandler.ErrorCallback, so that an error reported through
 * onError ends in the callback's hideLoading, which resets the list view's content.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class LoadMoreCallbackAdapter implements ErrorHandler.ErrorCallback {
  private final LoadMoreCallback target;

  private LoadMoreCallbackAdapter(LoadMoreCallback target) {
    this.target = target;
  }

  public static ErrorHandler.ErrorCallback create(LoadMoreCallback target) {
    return new LoadMoreCallbackAdapter(target);
  }

  private static ErrorHandler.ErrorCallback wrap(LoadMoreCallback target) {
    return new LoadMoreCallbackAdapter(target);
  }

  @Override
  public void onError() {
    target.hideLoading();
  }
}
