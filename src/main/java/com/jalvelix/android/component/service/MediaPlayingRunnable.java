/*
 * Runnable wrapper whose run calls release on the bound MediaPlayingService, so it can be passed
 * wherever a Runnable action is accepted.
 */
package com.jalvelix.android.component.service;

final class MediaPlayingRunnable implements Runnable {
  private final MediaPlayingService service;

  private MediaPlayingRunnable(MediaPlayingService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.release();
  }

  public static Runnable create(MediaPlayingService service) {
    return new MediaPlayingRunnable(service);
  }
}
