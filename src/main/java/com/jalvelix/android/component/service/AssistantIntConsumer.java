/*
 * Forwards each Integer emitted on an RxJava stream to the bound AssistantService's
 * refreshDevShade; any exception from that call surfaces through accept's throws clause.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Consumer;

final class AssistantIntConsumer implements Consumer<Integer> {
  private final AssistantService service;

  private AssistantIntConsumer(AssistantService service) {
    this.service = service;
  }

  @Override
  public void accept(Integer t) throws Exception {
      service.refreshDevShade(t);
  }

  public static Consumer<Integer> create(AssistantService service) {
    return new AssistantIntConsumer(service);
  }
}
