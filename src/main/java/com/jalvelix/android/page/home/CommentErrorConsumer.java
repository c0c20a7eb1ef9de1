/*
 * Stateless RxJava error handler kept as one shared instance. It prints each received Throwable's
 * stack trace to standard error.
 */
package com.jalvelix.android.page.home;

import io.reactivex.functions.Consumer;

final class CommentErrorConsumer implements Consumer {
  private static final CommentErrorConsumer INSTANCE = new CommentErrorConsumer();

  private CommentErrorConsumer() {}

  public static Consumer create() {
    return INSTANCE;
  }

  @Override
  public void accept(Object error) {
    ((Throwable) error).printStackTrace();
  }
}
