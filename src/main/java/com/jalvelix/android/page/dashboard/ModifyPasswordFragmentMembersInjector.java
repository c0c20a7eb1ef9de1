/*
 * Dagger members injector for ModifyPasswordFragment. It keeps a single provider, and each
 * injectMembers call writes a presenter from it into the fragment's presenter field.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.ModifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the ModifyPasswordPresenter field of ModifyPasswordFragment from the provider.
 */
public final class ModifyPasswordFragmentMembersInjector implements MembersInjector<ModifyPasswordFragment> {
    private final Provider<ModifyPasswordPresenter> presenterProvider;

    public ModifyPasswordFragmentMembersInjector(Provider<ModifyPasswordPresenter> presenterProvider) {
        // Enforced only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyPasswordFragment> create(Provider<ModifyPasswordPresenter> presenterProvider) {
        return new ModifyPasswordFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ModifyPasswordFragment instance) {
        // A null fragment throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field must not be private, or this direct write from another class would
        // not compile.
        instance.presenter = this.presenterProvider.get();
    }
}
