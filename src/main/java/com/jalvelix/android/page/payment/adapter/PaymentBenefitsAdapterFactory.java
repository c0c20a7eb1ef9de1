/*
 * Dagger factory for PaymentBenefitsAdapter: get creates a new adapter with its no-argument
 * constructor and runs the members injector on it before returning it, and create wraps the
 * constructor.
 */
package com.jalvelix.android.page.payment.adapter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class PaymentBenefitsAdapterFactory implements Factory<PaymentBenefitsAdapter> {
  private final MembersInjector<PaymentBenefitsAdapter> membersInjector;

  public PaymentBenefitsAdapterFactory(MembersInjector<PaymentBenefitsAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PaymentBenefitsAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PaymentBenefitsAdapter());
  }

  public static Factory<PaymentBenefitsAdapter> create(
      MembersInjector<PaymentBenefitsAdapter> membersInjector) {
    return new PaymentBenefitsAdapterFactory(membersInjector);
  }
}
