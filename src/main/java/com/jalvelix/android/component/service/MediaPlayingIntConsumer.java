package com.jalvelix.android.component.service;

import d.a.f.g_2;

/**
 * Each Integer is passed unchanged to the service's doCompleteAction.
 */
final class MediaPlayingIntConsumer implements g_2<Integer> {
  private final MediaPlayingService service;

  private MediaPlayingIntConsumer(MediaPlayingService service) {
    this.service = service;
  }

  @Override
  public void accept(Integer t) {
      service.doCompleteAction(t);
  }

  public static g_2<Integer> create(MediaPlayingService service) {
    return new MediaPlayingIntConsumer(service);
  }
}
