package com.jalvelix.android.di.module2;

import d.a.af;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs the ui_thread binding; as with the executor factory, each get() makes one module call.
 */
public final class AppUiThreadFactory implements Factory<af> {
  private final AppModule module;

  public AppUiThreadFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public af get() {
    return provideUiScheduler();
  }

  public af provideUiScheduler() {
    // A null scheduler from the module throws here.
    return Preconditions.checkNotNull(
        module.provideUiScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<af> create(AppModule module) {
    return new AppUiThreadFactory(module);
  }

  /** Proxies {@link AppModule#provideUiScheduler()}. */
  public static af proxyProvideUiScheduler(AppModule instance) {
    return instance.provideUiScheduler();
  }
}
