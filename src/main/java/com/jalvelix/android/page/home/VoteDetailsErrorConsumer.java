/*
 * Stateless RxJava error handler kept as one shared instance returned by create. It prints each
 * received Throwable's stack trace to standard error.
 */
package com.jalvelix.android.page.home;

import io.reactivex.functions.Consumer;

final class VoteDetailsErrorConsumer implements Consumer {
  private static final VoteDetailsErrorConsumer INSTANCE = new VoteDetailsErrorConsumer();

  private VoteDetailsErrorConsumer() {}

  public static Consumer create() {
    return INSTANCE;
  }

  @Override
  public void accept(Object error) {
    ((Throwable) error).printStackTrace();
  }
}
