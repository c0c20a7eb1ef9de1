/*
 * Dagger factory for CouponShowcaseAdapter: get builds a new instance with the no-argument
 * constructor and passes it through the members injector, so field injection is done before the
 * adapter is returned, and create wraps the constructor.
 */
package com.jalvelix.android.page.payment.adapter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class CompanionFactory implements Factory<CouponShowcaseAdapter> {
  private final MembersInjector<CouponShowcaseAdapter> membersInjector;

  public CompanionFactory(MembersInjector<CouponShowcaseAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CouponShowcaseAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CouponShowcaseAdapter());
  }

  public static Factory<CouponShowcaseAdapter> create(
      MembersInjector<CouponShowcaseAdapter> membersInjector) {
    return new CompanionFactory(membersInjector);
  }
}
