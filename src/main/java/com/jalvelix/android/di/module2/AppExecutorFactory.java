/*
 * Provider of the background Scheduler from AppModule.provideExecutorScheduler, called anew on
 * every get, with a null result rejected.
 */
package com.jalvelix.android.di.module2;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppExecutorFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppExecutorFactory(AppModule module) {
    // Active only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideExecutorScheduler();
  }

  public Scheduler provideExecutorScheduler() {
    // The module returns Schedulers.newThread(), and each worker created from that scheduler
    // starts its own new thread.
    return Preconditions.checkNotNull(
        module.provideExecutorScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppExecutorFactory(module);
  }

  /** Proxies {@link AppModule#provideExecutorScheduler()}. */
  public static Scheduler proxyProvideExecutorScheduler(AppModule instance) {
    return instance.provideExecutorScheduler();
  }
}
