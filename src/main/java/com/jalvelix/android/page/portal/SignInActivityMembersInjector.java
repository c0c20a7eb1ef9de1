/*
 * Sets the presenter field of a SignInActivity from a LoginPresenter provider, as a Dagger members
 * injector. create wraps the provider, and injectMembers rejects a null activity, then asks the
 * provider for a presenter on each call and stores it.
 */
package com.jalvelix.android.page.portal;

import com.jalvelix.android.page.portal.presenter.LoginPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignInActivityMembersInjector implements MembersInjector<SignInActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public SignInActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignInActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new SignInActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignInActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    /**
     * Performs the same assignment as injectMembers without the null check.
     */
    public static void injectPresenter(SignInActivity instance, Provider<LoginPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
