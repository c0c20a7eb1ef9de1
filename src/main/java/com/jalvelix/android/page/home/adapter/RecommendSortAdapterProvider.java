/*
 * Builds RecommendSortAdapter instances for Dagger. Each get() takes a Context from the provider,
 * constructs the adapter with it so its dimension resources are read, and then runs the members
 * injector over the new object. The constructor asserts check for null arguments only when Java
 * assertions are enabled.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendSortAdapterProvider implements Factory<RecommendSortAdapter> {
  private final MembersInjector<RecommendSortAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public RecommendSortAdapterProvider(
      MembersInjector<RecommendSortAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecommendSortAdapter get() {
    // The adapter's constructor reads resources from the supplied Context, so that Context must be
    // ready when get() is called.
    return MembersInjectors.injectMembers(
        membersInjector, new RecommendSortAdapter(contextProvider.get()));
  }

  public static Factory<RecommendSortAdapter> create(
      MembersInjector<RecommendSortAdapter> membersInjector, Provider<Context> contextProvider) {
    return new RecommendSortAdapterProvider(membersInjector, contextProvider);
  }
}
