/*
 * Passes each emitted Integer to the bound MediaPlayingService's doCompleteAction; unlike the
 * Assistant consumers, its accept declares no checked exception.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Consumer;

final class MediaPlayingIntConsumer implements Consumer<Integer> {
  private final MediaPlayingService service;

  private MediaPlayingIntConsumer(MediaPlayingService service) {
    this.service = service;
  }

  @Override
  public void accept(Integer t) {
      service.doCompleteAction(t);
  }

  public static Consumer<Integer> create(MediaPlayingService service) {
    return new MediaPlayingIntConsumer(service);
  }
}
