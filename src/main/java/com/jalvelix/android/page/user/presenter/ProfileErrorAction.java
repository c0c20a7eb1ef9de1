/*
 * Adapts a ProfileSubscriber to ErrorHandler's callback interface, capturing the failure's code
 * and message at creation so onError can hand them to showError later.
 */
package com.jalvelix.android.page.user.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

/**
 * Error callback that passes the failure code and message back to the subscriber.
 */
final class ProfileErrorAction implements ErrorHandler.ErrorCallback {
  private final ProfileSubscriber subscriber;

  private final int code;

  private final String message;

  private ProfileErrorAction(ProfileSubscriber subscriber, int code, String message) {
    this.subscriber = subscriber;
    this.code = code;
    this.message = message;
  }

  public static ErrorHandler.ErrorCallback of(ProfileSubscriber subscriber, int code,
      String message) {
    return new ProfileErrorAction(subscriber, code, message);
  }

  private static ErrorHandler.ErrorCallback create(ProfileSubscriber subscriber, int code,
      String message) {
    return new ProfileErrorAction(subscriber, code, message);
  }

  @Override
  public void onError() {
    // showError blanks the message when code is 0 and does nothing once the view has detached.
    subscriber.showError(code, message);
  }
}
