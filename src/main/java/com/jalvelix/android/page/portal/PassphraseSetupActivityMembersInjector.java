/*
 * Sets the presenter field of a PassphraseSetupActivity from a VerifyPresenter provider, as a
 * Dagger members injector. create wraps the provider, and injectMembers asks it for a presenter on
 * each call and stores it in mPresenter, so the activity must be injected before it uses that
 * field.
 */
package com.jalvelix.android.page.portal;

import com.jalvelix.android.page.portal.presenter.VerifyPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PassphraseSetupActivityMembersInjector implements MembersInjector<PassphraseSetupActivity> {
    private final Provider<VerifyPresenter> presenterProvider;

    public PassphraseSetupActivityMembersInjector(Provider<VerifyPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PassphraseSetupActivity> create(Provider<VerifyPresenter> presenterProvider) {
        return new PassphraseSetupActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PassphraseSetupActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = this.presenterProvider.get();
    }

    /**
     * Performs the same assignment as injectMembers but skips the null check on the instance.
     */
    public static void injectPresenter(PassphraseSetupActivity instance, Provider<VerifyPresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
