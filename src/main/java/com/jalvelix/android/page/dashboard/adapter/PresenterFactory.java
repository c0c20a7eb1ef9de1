/*
 * Supplies UserPointCouponsAdapter instances to dagger. Each get or createInstance call builds a
 * new adapter and hands it to the stored MembersInjector, which fills in its injected members.
 */
package com.jalvelix.android.page.dashboard.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PresenterFactory implements Factory<UserPointCouponsAdapter> {
  private final MembersInjector<UserPointCouponsAdapter> provider;


  public PresenterFactory(MembersInjector<UserPointCouponsAdapter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserPointCouponsAdapter get() {
    return createInstance();
  }

  public UserPointCouponsAdapter createInstance() {
    // A fresh adapter is built on every call, so callers never share one instance.
    return MembersInjectors.injectMembers(provider, new UserPointCouponsAdapter());
  }

  public static Factory<UserPointCouponsAdapter> create(MembersInjector<UserPointCouponsAdapter> membersInjector) {
    return new PresenterFactory(membersInjector);
  }

}
