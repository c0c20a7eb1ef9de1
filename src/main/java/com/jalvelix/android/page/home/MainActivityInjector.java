/*
 * Dagger members injector for MainActivity. injectMembers rejects a null activity and then assigns
 * the presenter field from the MainPresenter provider; the static injectProvider makes the same
 * assignment with a provider passed by the caller.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivityInjector(Provider<MainPresenter> provider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces in
        // injectMembers.
        assert provider != null;
        this.presenterProvider = provider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> provider) {
        return new MainActivityInjector(provider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    public static void injectProvider(MainActivity instance, Provider<MainPresenter> proxy) {
        instance.presenter = proxy.get();
    }
}
