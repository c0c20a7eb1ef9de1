/*
 * Adapts CustomerLetterPresenter to an RxJava consumer of HttpResp: accept passes each response
 * unchanged to onLetterSent.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.trans.resp.HttpResp;

import io.reactivex.functions.Consumer;

final class ResponseConsumer implements Consumer<HttpResp> {
  private final CustomerLetterPresenter presenter;

  private ResponseConsumer(CustomerLetterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(HttpResp httpResp) throws Exception {
    presenter.onLetterSent(httpResp);
  }

  /**
   * The private constructor leaves this method as the only way to build the consumer.
   */
  public static Consumer<HttpResp> create(CustomerLetterPresenter presenter) {
    return new ResponseConsumer(presenter);
  }
}
