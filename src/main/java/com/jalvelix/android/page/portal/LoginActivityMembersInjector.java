/*
 * Dagger members injector: injectMembers sets LoginActivity.presenter to whatever the provider
 * returns on each call, and create is a static factory around the constructor.
 */
package com.jalvelix.android.page.portal;

import com.jalvelix.android.page.portal.presenter.LoginPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the LoginPresenter field of LoginActivity from the provider.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later in injectMembers with a NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }
}
