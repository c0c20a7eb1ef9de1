/*
 * Shared, stateless RxJava error consumer that prints the stack trace of each throwable it
 * receives; getInstance always hands back the one instance.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Consumer;

final class AssistantErrorPrinter implements Consumer<Throwable> {
  private static final AssistantErrorPrinter INSTANCE = new AssistantErrorPrinter();

  private AssistantErrorPrinter() {}

  @Override
  public void accept(Throwable t) {
      t.printStackTrace();
  }

  public static Consumer<Throwable> getInstance() {
    return INSTANCE;
  }
}
