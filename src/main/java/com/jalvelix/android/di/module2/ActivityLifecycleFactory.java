/*
 * Provider of the activity's LifecycleProvider<ActivityEvent>, delegating each get to
 * ActivityModule.provideLifecycle without caching any result.
 */
package com.jalvelix.android.di.module2;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityLifecycleFactory
  implements Factory<LifecycleProvider<ActivityEvent>> {
  private final ActivityModule module;

  public ActivityLifecycleFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return provideLifecycle();
  }

  public LifecycleProvider<ActivityEvent> provideLifecycle() {
    // Throws NullPointerException with this message when the module was built with a null
    // lifecycle; for example, new ActivityModule(null) fails here on the first request rather than
    // when injected code subscribes.
    return Preconditions.checkNotNull(
        module.provideLifecycle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(ActivityModule module) {
    return new ActivityLifecycleFactory(module);
  }

  /** Proxies {@link ActivityModule#provideLifecycle()}. */
  public static LifecycleProvider<ActivityEvent> proxyProvideLifecycle(ActivityModule instance) {
    // Skips the null check that provideLifecycle applies.
    return instance.provideLifecycle();
  }
}
