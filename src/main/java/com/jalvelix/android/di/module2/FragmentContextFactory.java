/*
 * Provider of the fragment Context, delegating each get to FragmentModule.provideContext, which
 * returns the fragment's host activity, and rejecting null.
 */
package com.jalvelix.android.di.module2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentContextFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // getActivity returns null while the fragment is detached, so a request made at that time
    // throws here with this message.
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentContextFactory(module);
  }

  /** Proxies {@link FragmentModule#provideContext()}. */
  public static Context proxyProvideContext(FragmentModule instance) {
    // Calls the module directly, without the null check.
    return instance.provideContext();
  }
}
