/*
 * Dagger factory that builds a new SeedTaskAdapter on every get call, using the context from the
 * supplied provider. It then runs the members injector on the adapter before returning it. create
 * is the static entry point and does the same as the constructor.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SeedTaskAdapterFactory implements Factory<SeedTaskAdapter> {
  private final MembersInjector<SeedTaskAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public SeedTaskAdapterFactory(
      MembersInjector<SeedTaskAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // Both arguments must be non-null; the asserts check this only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SeedTaskAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SeedTaskAdapter(contextProvider.get()));
  }

  public static Factory<SeedTaskAdapter> create(
      MembersInjector<SeedTaskAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new SeedTaskAdapterFactory(membersInjector, contextProvider);
  }
}
