/*
 * Builds PrivilegeAdapter instances for dependency injection. get() pulls a Context from the
 * provider, constructs a new adapter, and applies the members injector before returning. create()
 * is a static shortcut to the constructor.
 */
package com.jalvelix.android.page.membership.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivilegeAdapterFactory implements Factory<PrivilegeAdapter> {
  private final MembersInjector<PrivilegeAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public PrivilegeAdapterFactory(
      MembersInjector<PrivilegeAdapter> membersInjector, Provider<Context> contextProvider) {
    // Enforced only with assertions enabled; a null provider otherwise fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivilegeAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new PrivilegeAdapter(contextProvider.get()));
  }

  public static Factory<PrivilegeAdapter> create(
      MembersInjector<PrivilegeAdapter> membersInjector, Provider<Context> contextProvider) {
    return new PrivilegeAdapterFactory(membersInjector, contextProvider);
  }
}
