package com.jalvelix.android.component.service;

import d.a.f.g_2;

/**
 * Holds no state, so one shared instance serves every caller; errors are printed, not rethrown.
 */
final class MediaErrorPrinter implements g_2<Throwable> {
  private static final MediaErrorPrinter INSTANCE = new MediaErrorPrinter();

  private MediaErrorPrinter() {}

  @Override
  public void accept(Throwable t) {
      t.printStackTrace();
  }

  public static g_2<Throwable> getInstance() {
    return INSTANCE;
  }
}
