/*
 * Dagger members injector for PrivateChatActivity that supplies two fields: the letter presenter
 * from a CustomerLetterPresenter provider and the chat adapter from a PrivateChatAdapter provider.
 * injectMembers sets both after a null check, while each of the two static helpers sets one field
 * from a provider passed in.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.PrivateChatAdapter;
import com.jalvelix.android.page.home.presenter.CustomerLetterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateChatInjector implements MembersInjector<PrivateChatActivity> {
    private final Provider<CustomerLetterPresenter> provider;
    private final Provider<PrivateChatAdapter> adapterProvider;

    public PrivateChatInjector(Provider<CustomerLetterPresenter> provider, Provider<PrivateChatAdapter> adapterProvider) {
        // Both asserts run only when assertions are enabled; with them off, a null provider is
        // accepted here and fails on first injection.
        assert provider != null;
        this.provider = provider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<PrivateChatActivity> create(Provider<CustomerLetterPresenter> provider, Provider<PrivateChatAdapter> adapterProvider) {
        return new PrivateChatInjector(provider, adapterProvider);
    }

    @Override
    public void injectMembers(PrivateChatActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is assigned before the adapter, and each value comes from its own
        // provider's get() call.
        instance.letterPresenter = this.provider.get();
        instance.chatAdapter = this.adapterProvider.get();
    }

    public static void injectProvider(PrivateChatActivity instance, Provider<CustomerLetterPresenter> proxy) {
        instance.letterPresenter = proxy.get();
    }

    public static void injectAdapterProvider(PrivateChatActivity instance, Provider<PrivateChatAdapter> proxy) {
        instance.chatAdapter = proxy.get();
    }
}
