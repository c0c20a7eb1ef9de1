/*
 * Builds RecommendListAdapter instances for Dagger. Each get() draws a Context from the provider,
 * constructs the adapter with it, and then applies the members injector to the new object before
 * returning it. The constructor asserts reject null arguments only when Java assertions are
 * enabled.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendListAdapterProvider implements Factory<RecommendListAdapter> {
  private final MembersInjector<RecommendListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public RecommendListAdapterProvider(
      MembersInjector<RecommendListAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecommendListAdapter get() {
    // The adapter is injected only after construction, because injectMembers needs an existing
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new RecommendListAdapter(contextProvider.get()));
  }

  public static Factory<RecommendListAdapter> create(
      MembersInjector<RecommendListAdapter> membersInjector, Provider<Context> contextProvider) {
    return new RecommendListAdapterProvider(membersInjector, contextProvider);
  }
}
