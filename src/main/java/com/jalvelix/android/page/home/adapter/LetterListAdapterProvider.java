/*
 * Builds LetterListAdapter instances for Dagger. Each get() asks the context provider for a
 * Context, builds a new adapter with it, and then runs the members injector over that object
 * before returning it. The constructor asserts reject null arguments only when the JVM runs with
 * assertions enabled.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LetterListAdapterProvider implements Factory<LetterListAdapter> {
  private final MembersInjector<LetterListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public LetterListAdapterProvider(
      MembersInjector<LetterListAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LetterListAdapter get() {
    // The adapter must exist before its members can be injected, so construction comes first and
    // injection second.
    return MembersInjectors.injectMembers(
        membersInjector, new LetterListAdapter(contextProvider.get()));
  }

  public static Factory<LetterListAdapter> create(
      MembersInjector<LetterListAdapter> membersInjector, Provider<Context> contextProvider) {
    return new LetterListAdapterProvider(membersInjector, contextProvider);
  }
}
