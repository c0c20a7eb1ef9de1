/*
 * Provider of the fragment's child FragmentManager via FragmentModule.provideFragmentManager,
 * called anew on every get, with null results rejected.
 */
package com.jalvelix.android.di.module2;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentManagerFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  public FragmentManager provideFragmentManager() {
    // The module casts its lifecycle to a support Fragment, so a lifecycle that is not one throws
    // ClassCastException inside this call, before the null check.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(FragmentModule module) {
    return new FragmentManagerFactory(module);
  }

  /** Proxies {@link FragmentModule#provideFragmentManager()}. */
  public static FragmentManager proxyProvideFragmentManager(FragmentModule instance) {
    // Calls the module directly, without the null check.
    return instance.provideFragmentManager();
  }
}
