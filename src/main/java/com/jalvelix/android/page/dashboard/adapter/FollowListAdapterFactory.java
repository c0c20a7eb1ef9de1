/*
 * Supplies FollowListAdapter instances for Dagger: every get() creates a fresh adapter through its
 * no-argument constructor and passes it through the members injector before returning it.
 */
package com.jalvelix.android.page.dashboard.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowListAdapterFactory implements Factory<FollowListAdapter> {
  private final MembersInjector<FollowListAdapter> membersInjector;

  public FollowListAdapterFactory(MembersInjector<FollowListAdapter> membersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FollowListAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new FollowListAdapter());
  }

  public static Factory<FollowListAdapter> create(MembersInjector<FollowListAdapter> membersInjector) {
    return new FollowListAdapterFactory(membersInjector);
  }
}
