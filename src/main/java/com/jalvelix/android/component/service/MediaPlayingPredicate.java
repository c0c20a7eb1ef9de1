/*
 * RxJava filter that keeps a Long only when the bound MediaPlayingService's
 * isPlayingTimeExceedLimit returns true for it; a false result drops the value.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Predicate;

final class MediaPlayingPredicate implements Predicate<Long> {
  private final MediaPlayingService service;

  private MediaPlayingPredicate(MediaPlayingService service) {
    this.service = service;
  }

  @Override
  public boolean test(Long t) {
    return service.isPlayingTimeExceedLimit(t);
  }

  public static Predicate<Long> create(MediaPlayingService service) {
    return new MediaPlayingPredicate(service);
  }
}
