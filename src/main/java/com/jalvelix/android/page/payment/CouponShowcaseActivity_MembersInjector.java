/*
 * Fills CouponShowcaseActivity's presenter and adapter fields from two Dagger providers. create
 * wraps the providers in a new injector. injectMembers is called with each activity instance and
 * assigns one value from each provider directly to the fields, so those fields must be reachable
 * from this package.
 */
package com.jalvelix.android.page.payment;

import dagger.MembersInjector;

import com.jalvelix.android.page.payment.adapter.CouponShowcaseAdapter;
import com.jalvelix.android.page.payment.presenter.CouponShowcasePresenter;

import javax.inject.Provider;

public final class CouponShowcaseActivity_MembersInjector implements MembersInjector<CouponShowcaseActivity> {

    private final Provider<CouponShowcasePresenter> presenterProvider;
    private final Provider<CouponShowcaseAdapter> adapterProvider;

    public CouponShowcaseActivity_MembersInjector(Provider<CouponShowcasePresenter> presenterProvider, Provider<CouponShowcaseAdapter> adapterProvider) {
        // The checks are Java asserts and are skipped unless assertions are enabled. In that case
        // a null provider is only noticed when get() is first called.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<CouponShowcaseActivity> create(Provider<CouponShowcasePresenter> presenterProvider, Provider<CouponShowcaseAdapter> adapterProvider) {
        return new CouponShowcaseActivity_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(CouponShowcaseActivity instance) {
        // The null target is refused before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is assigned before the adapter. Each provider decides whether it returns a
        // fresh object or a shared one.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }
}
