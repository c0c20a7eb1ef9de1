package com.jalvelix.android.component.service;

import d.a.c.c_2;
import d.a.f.g_2;

/**
 * Holds no state, so one shared instance serves every caller; each value goes to
 * AssistantService.ensureDirectory.
 */
final class AssistantEventConsumer implements g_2<c_2> {
  private static final AssistantEventConsumer INSTANCE = new AssistantEventConsumer();

  private AssistantEventConsumer() {}

  @Override
  public void accept(c_2 t) {
      AssistantService.ensureDirectory(t);
  }

  public static g_2<c_2> getInstance() {
    return INSTANCE;
  }
}
