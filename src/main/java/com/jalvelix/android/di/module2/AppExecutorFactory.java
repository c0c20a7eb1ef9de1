package com.jalvelix.android.di.module2;

import d.a.af;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs the executor_thread binding; each get() calls the module again because the binding is
 * unscoped.
 */
public final class AppExecutorFactory implements Factory<af> {
  private final AppModule module;

  public AppExecutorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public af get() {
    return provideExecutorScheduler();
  }

  public af provideExecutorScheduler() {
    return Preconditions.checkNotNull(
        module.provideExecutorScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<af> create(AppModule module) {
    return new AppExecutorFactory(module);
  }

  /** Proxies {@link AppModule#provideExecutorScheduler()}. */
  public static af proxyProvideExecutorScheduler(AppModule instance) {
    // Skips the null check the factory applies.
    return instance.provideExecutorScheduler();
  }
}
