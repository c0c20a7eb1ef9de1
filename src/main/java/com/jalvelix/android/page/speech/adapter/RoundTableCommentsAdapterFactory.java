/*
 * Dagger Factory that builds a RoundTableCommentsAdapter from a context provider and then runs
 * members injection on it. Both dependencies are asserted non-null when the factory is
 * constructed; these checks run only when JVM assertions are enabled. create is a static shortcut
 * for the constructor.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoundTableCommentsAdapterFactory implements Factory<RoundTableCommentsAdapter> {
  private final MembersInjector<RoundTableCommentsAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public RoundTableCommentsAdapterFactory(
      MembersInjector<RoundTableCommentsAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoundTableCommentsAdapter get() {
    // Each get() asks the provider for a context and constructs a new adapter. It then applies the
    // members injector, so injected fields are set before the adapter is returned. Repeated calls
    // never share an instance.
    return MembersInjectors.injectMembers(
        membersInjector, new RoundTableCommentsAdapter(contextProvider.get()));
  }

  public static Factory<RoundTableCommentsAdapter> create(
      MembersInjector<RoundTableCommentsAdapter> membersInjector, Provider<Context> contextProvider) {
    return new RoundTableCommentsAdapterFactory(membersInjector, contextProvider);
  }
}
