/*
 * Dagger members injector for RudimentsActivity: injectMembers rejects a null activity, then
 * assigns rudimentsPresenter from the BabyInfoPresenter provider given to the constructor or to
 * create.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.BabyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RudimentsActivityInjector implements MembersInjector<RudimentsActivity> {
    private final Provider<BabyInfoPresenter> presenterProvider;

    public RudimentsActivityInjector(Provider<BabyInfoPresenter> provider) {
        // Enforced only with assertions enabled; otherwise a null provider fails on the get() call
        // in injectMembers.
        assert provider != null;
        this.presenterProvider = provider;
    }

    public static MembersInjector<RudimentsActivity> create(Provider<BabyInfoPresenter> provider) {
        return new RudimentsActivityInjector(provider);
    }

    @Override
    public void injectMembers(RudimentsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.rudimentsPresenter = this.presenterProvider.get();
    }
}
