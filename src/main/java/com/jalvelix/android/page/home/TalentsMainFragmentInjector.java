/*
 * Dagger members injector for TalentsMainFragment that sets talentsPresenter from a
 * TalentPresenter provider and talentsAdapter from a TalentIntroAdapter provider. injectMembers
 * sets both after a null check; injectProvider and injectAdapterProvider each set one field from a
 * provider the caller passes.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.TalentIntroAdapter;
import com.jalvelix.android.page.home.presenter.TalentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentsMainFragmentInjector implements MembersInjector<TalentsMainFragment> {
    private final Provider<TalentPresenter> provider;
    private final Provider<TalentIntroAdapter> adapterProvider;

    public TalentsMainFragmentInjector(Provider<TalentPresenter> provider, Provider<TalentIntroAdapter> adapterProvider) {
        // The asserts guard both providers only when assertions are enabled; with them off, nulls
        // are stored as given.
        assert provider != null;
        this.provider = provider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<TalentsMainFragment> create(Provider<TalentPresenter> provider, Provider<TalentIntroAdapter> adapterProvider) {
        return new TalentsMainFragmentInjector(provider, adapterProvider);
    }

    @Override
    public void injectMembers(TalentsMainFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set before the adapter, and each provider's get() is called once per
        // injection.
        instance.talentsPresenter = this.provider.get();
        instance.talentsAdapter = this.adapterProvider.get();
    }

    public static void injectProvider(TalentsMainFragment instance, Provider<TalentPresenter> proxy) {
        instance.talentsPresenter = proxy.get();
    }

    public static void injectAdapterProvider(TalentsMainFragment instance, Provider<TalentIntroAdapter> proxy) {
        instance.talentsAdapter = proxy.get();
    }
}
