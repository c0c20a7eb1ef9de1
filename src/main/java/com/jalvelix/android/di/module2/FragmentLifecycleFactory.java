/*
 * Provider of the fragment's LifecycleProvider<FragmentEvent>, calling
 * FragmentModule.provideLifecycle on every get without caching the result.
 */
package com.jalvelix.android.di.module2;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentLifecycleFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final FragmentModule module;

  public FragmentLifecycleFactory(FragmentModule module) {
    // Runs only with assertions enabled; otherwise a null module fails on the first get, with a
    // NullPointerException from the method call.
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return provideLifecycle();
  }

  public LifecycleProvider<FragmentEvent> provideLifecycle() {
    // A null lifecycle passed to FragmentModule surfaces here, not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideLifecycle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(FragmentModule module) {
    return new FragmentLifecycleFactory(module);
  }

  /** Proxies {@link FragmentModule#provideLifecycle()}. */
  public static LifecycleProvider<FragmentEvent> proxyProvideLifecycle(FragmentModule instance) {
    return instance.provideLifecycle();
  }
}
