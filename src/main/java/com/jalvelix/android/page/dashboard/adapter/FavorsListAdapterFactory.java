/*
 * Supplies FavorsListAdapter instances for Dagger: each get() builds a new adapter with the
 * no-argument constructor, then runs the members injector on it before returning it.
 */
package com.jalvelix.android.page.dashboard.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavorsListAdapterFactory implements Factory<FavorsListAdapter> {
  private final MembersInjector<FavorsListAdapter> membersInjector;

  public FavorsListAdapterFactory(MembersInjector<FavorsListAdapter> membersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FavorsListAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new FavorsListAdapter());
  }

  public static Factory<FavorsListAdapter> create(MembersInjector<FavorsListAdapter> membersInjector) {
    return new FavorsListAdapterFactory(membersInjector);
  }
}
