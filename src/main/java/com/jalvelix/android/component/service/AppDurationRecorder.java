/*
 * Adapts an AppDurationService into an RxJava Long consumer: each emitted value goes to the
 * service's sendPing, and any exception it throws propagates into the stream.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Consumer;

final class AppDurationRecorder implements Consumer<Long> {
  private final AppDurationService service;

  private AppDurationRecorder(AppDurationService service) {
    this.service = service;
  }

  @Override
  public void accept(Long t) throws Exception {
      service.sendPing(t);
  }

  public static Consumer<Long> create(AppDurationService service) {
    return new AppDurationRecorder(service);
  }
}
