/*
 * Maps each Long from an RxJava stream to whatever the bound MediaPlayingService's
 * writePlayingCache returns, so a stream can route values through that service call.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Function;

final class MediaPlayingFunction implements Function<Long, Object> {
  private final MediaPlayingService service;

  private MediaPlayingFunction(MediaPlayingService service) {
    this.service = service;
  }

  @Override
  public Object apply(Long t) {
    return service.writePlayingCache(t);
  }

  public static Function<Long, Object> create(MediaPlayingService service) {
    return new MediaPlayingFunction(service);
  }
}
