/*
 * Fills PaymentResultActivity's presenter and adapter fields from a PaymentResultPresenter
 * provider and a PaymentBenefitsAdapter provider. create returns a new injector over those
 * providers. injectMembers takes one value from each provider per activity instance and writes it
 * straight into the fields, which therefore have to be visible from this package.
 */
package com.jalvelix.android.page.payment;

import dagger.MembersInjector;

import com.jalvelix.android.page.payment.adapter.PaymentBenefitsAdapter;
import com.jalvelix.android.page.payment.presenter.PaymentResultPresenter;

import javax.inject.Provider;

public final class PaymentResultActivity_MembersInjector implements MembersInjector<PaymentResultActivity> {
    private final Provider<PaymentResultPresenter> presenterProvider;

    private final Provider<PaymentBenefitsAdapter> adapterProvider;

    public PaymentResultActivity_MembersInjector(Provider<PaymentResultPresenter> presenterProvider, Provider<PaymentBenefitsAdapter> adapterProvider) {
        // These are Java asserts, active only with assertions enabled. Without them, a null
        // provider is stored and fails at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<PaymentResultActivity> create(Provider<PaymentResultPresenter> presenterProvider, Provider<PaymentBenefitsAdapter> adapterProvider) { 
        return new PaymentResultActivity_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(PaymentResultActivity instance) {
        // A null activity ends injection with a NullPointerException before any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers anew. Provider scope decides whether the values are
        // shared.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }

}
