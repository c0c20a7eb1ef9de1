package com.jalvelix.android.component.service;

import d.a.f.r;

/**
 * Returns true only when the service reports that the given value exceeds its playing-time limit.
 */
final class MediaPlayingPredicate implements r<Long> {
  private final MediaPlayingService service;

  private MediaPlayingPredicate(MediaPlayingService service) {
    this.service = service;
  }

  @Override
  public boolean test(Long t) {
    return service.isPlayingTimeExceedLimit(t);
  }

  public static r<Long> create(MediaPlayingService service) {
    return new MediaPlayingPredicate(service);
  }
}
