/*
 * Fills the presenter field of a VoteDetailsActivity with a VoteDetailsPresenter taken from a
 * Provider, following Dagger's MembersInjector contract. The instance method rejects a null
 * activity before assigning. The static injectPresenter assigns without that check. Both paths
 * call get() on the provider at the moment of injection, so the presenter comes from whatever the
 * provider returns at that time.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.VoteDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteDetailsMembersInjector implements MembersInjector<VoteDetailsActivity> {
    public VoteDetailsMembersInjector(Provider<VoteDetailsPresenter> presenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VoteDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    private final Provider<VoteDetailsPresenter> presenterProvider;

    public static MembersInjector<VoteDetailsActivity> create(Provider<VoteDetailsPresenter> presenterProvider) {
        return new VoteDetailsMembersInjector(presenterProvider);
    }

    public static void injectPresenter(VoteDetailsActivity instance, Provider<VoteDetailsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
