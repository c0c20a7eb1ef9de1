/*
 * Adapts a CoursesCallback to ErrorHandler.ErrorCallback, so that an error reported through
 * onError ends in the callback's hideLoading, which resets the CatalogView's content view.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class CoursesCallbackAdapter implements ErrorHandler.ErrorCallback {
  private final CoursesCallback target;

  private CoursesCallbackAdapter(CoursesCallback target) {
    this.target = target;
  }

  public static ErrorHandler.ErrorCallback create(CoursesCallback target) {
    return new CoursesCallbackAdapter(target);
  }

  private static ErrorHandler.ErrorCallback wrap(CoursesCallback target) {
    return new CoursesCallbackAdapter(target);
  }

  @Override
  public void onError() {
    target.hideLoading();
  }
}
