package com.jalvelix.android.component.service;

import d.a.f.g_2;

/**
 * Fixed to one service at creation; each Integer is passed straight to its refreshDevShade.
 */
final class AssistantIntConsumer implements g_2<Integer> {
  private final AssistantService service;

  private AssistantIntConsumer(AssistantService service) {
    this.service = service;
  }

  @Override
  public void accept(Integer t) {
      service.refreshDevShade(t);
  }

  public static g_2<Integer> create(AssistantService service) {
    return new AssistantIntConsumer(service);
  }
}
