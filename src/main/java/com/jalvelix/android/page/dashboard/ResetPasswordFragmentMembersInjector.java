/*
 * Dagger members injector for ResetPasswordFragment. It stores one provider, and each
 * injectMembers call assigns a presenter from it to the fragment's presenter field.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.PasswordResetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PasswordResetPresenter field of ResetPasswordFragment from the provider.
 */
public final class ResetPasswordFragmentMembersInjector implements MembersInjector<ResetPasswordFragment> {
    private final Provider<PasswordResetPresenter> presenterProvider;

    public ResetPasswordFragmentMembersInjector(Provider<PasswordResetPresenter> presenterProvider) {
        // Enforced only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ResetPasswordFragment> create(Provider<PasswordResetPresenter> presenterProvider) {
        return new ResetPasswordFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResetPasswordFragment instance) {
        // A null fragment throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field must not be private, or this direct write from another class would
        // not compile.
        instance.presenter = this.presenterProvider.get();
    }
}
