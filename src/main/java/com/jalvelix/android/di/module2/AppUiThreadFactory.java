/*
 * Provider of the main-thread Scheduler from AppModule.provideUiScheduler, calling the module on
 * every get and rejecting a null result.
 */
package com.jalvelix.android.di.module2;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUiThreadFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppUiThreadFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideUiScheduler();
  }

  public Scheduler provideUiScheduler() {
    // The module returns AndroidSchedulers.mainThread(), so work scheduled here runs on the
    // Android main looper thread, where views may be touched.
    return Preconditions.checkNotNull(
        module.provideUiScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppUiThreadFactory(module);
  }

  /** Proxies {@link AppModule#provideUiScheduler()}. */
  public static Scheduler proxyProvideUiScheduler(AppModule instance) {
    return instance.provideUiScheduler();
  }
}
