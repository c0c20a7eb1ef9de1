/*
 * Dagger factory for DiscoverUpdatedAdapter: each get() builds a new instance with a Context from
 * contextProvider and then runs the members injector on it. The asserts reject null arguments only
 * when assertions are enabled.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShortcutsProvider implements Factory<DiscoverUpdatedAdapter> {
  private final MembersInjector<DiscoverUpdatedAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ShortcutsProvider(MembersInjector<DiscoverUpdatedAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoverUpdatedAdapter get() {
    // A new adapter is created on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new DiscoverUpdatedAdapter(contextProvider.get()));
  }

  public static Factory<DiscoverUpdatedAdapter> create(MembersInjector<DiscoverUpdatedAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ShortcutsProvider(membersInjector, contextProvider);
  }
}
