/*
 * Shared stateless RxJava error consumer that casts each value to Throwable and prints its stack
 * trace to standard error.
 */
package com.jalvelix.android.page.talent;

import io.reactivex.functions.Consumer;

final class StackTracePrinter implements Consumer {
  private static final StackTracePrinter INSTANCE = new StackTracePrinter();

  private StackTracePrinter() {}

  public static Consumer instance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object value) {
    ((Throwable) value).printStackTrace();
  }
}
