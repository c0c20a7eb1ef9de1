/*
 * Builds GrowthValueAdapter instances for dependency injection. Each get() takes a Context from
 * the provider, constructs a new adapter with it, and runs the members injector on that object
 * before returning it. create() is a static shortcut to the constructor.
 */
package com.jalvelix.android.page.membership.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GrowthValueAdapterFactory implements Factory<GrowthValueAdapter> {
  private final MembersInjector<GrowthValueAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public GrowthValueAdapterFactory(
      MembersInjector<GrowthValueAdapter> membersInjector, Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GrowthValueAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new GrowthValueAdapter(contextProvider.get()));
  }

  public static Factory<GrowthValueAdapter> create(
      MembersInjector<GrowthValueAdapter> membersInjector, Provider<Context> contextProvider) {
    return new GrowthValueAdapterFactory(membersInjector, contextProvider);
  }
}
