/*
 * Adapts CustomerLetterPresenter to an RxJava error consumer: accept passes each Throwable
 * unchanged to onSendError.
 */
package com.jalvelix.android.page.home.presenter;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {
  private final CustomerLetterPresenter presenter;

  private ErrorConsumer(CustomerLetterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    presenter.onSendError(throwable);
  }

  /**
   * Each call returns a new wrapper; the private constructor leaves this as the only way to build
   * one.
   */
  public static Consumer<Throwable> create(CustomerLetterPresenter presenter) {
    return new ErrorConsumer(presenter);
  }
}
