package com.jalvelix.android.component.service;

import d.a.f.g_2;

/**
 * Holds no state, so one shared instance serves every caller; errors go to standard error only and
 * are not rethrown.
 */
final class AppDurationErrorPrinter implements g_2<Throwable> {
  private static final AppDurationErrorPrinter INSTANCE = new AppDurationErrorPrinter();

  private AppDurationErrorPrinter() {}

  @Override
  public void accept(Throwable t) {
      t.printStackTrace();
  }

  public static g_2<Throwable> getInstance() {
    return INSTANCE;
  }
}
