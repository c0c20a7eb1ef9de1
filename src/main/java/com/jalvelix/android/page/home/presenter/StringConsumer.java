/*
 * Adapts an AlbumLoadCallback to ErrorHandler.ErrorCallback2, passing the message given to onError
 * unchanged to the callback's showMessage.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class StringConsumer implements ErrorHandler.ErrorCallback2 {
  private final AlbumLoadCallback target;

  private StringConsumer(AlbumLoadCallback target) {
    this.target = target;
  }

  public static ErrorHandler.ErrorCallback2 create(AlbumLoadCallback target) {
    return new StringConsumer(target);
  }

  private static ErrorHandler.ErrorCallback2 wrap(AlbumLoadCallback target) {
    return new StringConsumer(target);
  }

  @Override
  public void onError(String message) {
    target.showMessage(message);
  }
}
