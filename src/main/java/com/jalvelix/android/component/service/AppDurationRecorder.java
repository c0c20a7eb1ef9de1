package com.jalvelix.android.component.service;

import d.a.f.g_2;

/**
 * Fixed to one service at creation; each value received is forwarded unchanged to its sendPing.
 */
final class AppDurationRecorder implements g_2<Long> {
  private final AppDurationService service;

  private AppDurationRecorder(AppDurationService service) {
    this.service = service;
  }

  @Override
  public void accept(Long t) {
      service.sendPing(t);
  }

  public static g_2<Long> create(AppDurationService service) {
    return new AppDurationRecorder(service);
  }
}
