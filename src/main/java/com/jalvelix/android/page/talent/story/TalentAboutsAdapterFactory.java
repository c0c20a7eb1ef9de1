/*
 * Dagger factory that creates a new TalentAboutsAdapter on each get(). It passes the context from
 * the provider to the constructor and then runs member injection on the result.
 */
package com.jalvelix.android.page.talent.story;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TalentAboutsAdapterFactory implements Factory<TalentAboutsAdapter> {
  private final MembersInjector<TalentAboutsAdapter> adapterLazy;
  private final Provider<Context> contextProvider;

  public TalentAboutsAdapterFactory(
      MembersInjector<TalentAboutsAdapter> adapterLazy, Provider<Context> contextProvider) {
    // These null checks only fire with Java assertions enabled.
    assert adapterLazy != null;
    this.adapterLazy = adapterLazy;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TalentAboutsAdapter get() {
    // The constructor reads dimensions from this context, so it must be able to resolve resources.
    return MembersInjectors.injectMembers(
        adapterLazy, new TalentAboutsAdapter(contextProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<TalentAboutsAdapter> create(
      MembersInjector<TalentAboutsAdapter> adapterLazy, Provider<Context> contextProvider) {
    return new TalentAboutsAdapterFactory(adapterLazy, contextProvider);
  }
}
