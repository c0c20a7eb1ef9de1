/*
 * Builds MembershipTaskAdapter instances for dependency injection. get() obtains a Context from
 * the provider, constructs a new adapter with it, and runs the members injector on it before
 * returning. Each call yields a separate adapter, and create() only wraps the constructor.
 */
package com.jalvelix.android.page.membership.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MembershipTaskAdapterFactory implements Factory<MembershipTaskAdapter> {
  private final MembersInjector<MembershipTaskAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public MembershipTaskAdapterFactory(
      MembersInjector<MembershipTaskAdapter> membersInjector, Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MembershipTaskAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MembershipTaskAdapter(contextProvider.get()));
  }

  public static Factory<MembershipTaskAdapter> create(
      MembersInjector<MembershipTaskAdapter> membersInjector, Provider<Context> contextProvider) {
    return new MembershipTaskAdapterFactory(membersInjector, contextProvider);
  }
}
