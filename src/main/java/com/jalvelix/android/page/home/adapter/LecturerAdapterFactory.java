/*
 * Supplies ActivePeriodicalAdapter instances for injection. Each get() builds a new adapter from
 * the context the provider returns at that moment, then runs member injection on it.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LecturerAdapterFactory implements Factory<ActivePeriodicalAdapter> {
  private final MembersInjector<ActivePeriodicalAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public LecturerAdapterFactory(
      MembersInjector<ActivePeriodicalAdapter> membersInjector,
      Provider<Context> contextProvider) {

    // Both asserts run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivePeriodicalAdapter get() {
    // The provider is queried on each call, so each adapter gets whatever context is current then.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ActivePeriodicalAdapter(
            contextProvider.get()));
  }

  public static Factory<ActivePeriodicalAdapter> create(
      MembersInjector<ActivePeriodicalAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new LecturerAdapterFactory(membersInjector, contextProvider);
  }
}
