/*
 * Builds PrivateChatAdapter instances for Dagger. Each get() takes a Context from the provider,
 * constructs the adapter with it, and then applies the members injector to the new adapter before
 * returning it. The asserts in the constructor check for null arguments only when Java assertions
 * are enabled.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivateChatAdapterProvider implements Factory<PrivateChatAdapter> {
  private final MembersInjector<PrivateChatAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public PrivateChatAdapterProvider(
      MembersInjector<PrivateChatAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivateChatAdapter get() {
    // Construction must come before injection, because injectMembers works on an existing
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new PrivateChatAdapter(contextProvider.get()));
  }

  public static Factory<PrivateChatAdapter> create(
      MembersInjector<PrivateChatAdapter> membersInjector, Provider<Context> contextProvider) {
    return new PrivateChatAdapterProvider(membersInjector, contextProvider);
  }
}
