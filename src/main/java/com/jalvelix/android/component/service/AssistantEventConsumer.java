/*
 * Stateless singleton RxJava consumer that passes each Disposable it receives to the
 * AssistantService.ensureDirectory overload that takes only the disposable.
 */
package com.jalvelix.android.component.service;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class AssistantEventConsumer implements Consumer<Disposable> {
  private static final AssistantEventConsumer INSTANCE = new AssistantEventConsumer();

  private AssistantEventConsumer() {}

  @Override
  public void accept(Disposable t) {
      AssistantService.ensureDirectory(t);
  }

  public static Consumer<Disposable> getInstance() {
    return INSTANCE;
  }
}
