/*
 * Dagger members injector for SignUpActivity: each injectMembers call stores the provider's
 * current LoginPresenter in the activity's presenter field, and create wraps the constructor.
 */
package com.jalvelix.android.page.portal;

import com.jalvelix.android.page.portal.presenter.LoginPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the LoginPresenter field of SignUpActivity from the provider.
 */
public final class SignUpActivityMembersInjector implements MembersInjector<SignUpActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public SignUpActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        // With assertions disabled this check is skipped, and a null provider surfaces only when
        // injectMembers calls get on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignUpActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new SignUpActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignUpActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }
}
