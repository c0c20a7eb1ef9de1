/*
 * Provider of the activity Context for ActivityModule: get and provideContext both call
 * ActivityModule.provideActivity on every request, with no caching, and reject a null result.
 */
package com.jalvelix.android.di.module2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null module fails later,
    // on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }

  /** Proxies {@link ActivityModule#provideActivity()}. */
  public static Context proxyProvideContext(ActivityModule instance) {
    return instance.provideActivity();
  }
}
