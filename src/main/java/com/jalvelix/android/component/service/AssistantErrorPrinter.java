package com.jalvelix.android.component.service;

import d.a.f.g_2;

/**
 * Holds no state, so one shared instance serves every caller; errors go to standard error only and
 * are not rethrown.
 */
final class AssistantErrorPrinter implements g_2<Throwable> {
  private static final AssistantErrorPrinter INSTANCE = new AssistantErrorPrinter();

  private AssistantErrorPrinter() {}

  @Override
  public void accept(Throwable t) {
      t.printStackTrace();
  }

  public static g_2<Throwable> getInstance() {
    return INSTANCE;
  }
}
