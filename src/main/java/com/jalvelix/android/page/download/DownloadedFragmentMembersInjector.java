/*
 * Fills the taskPresenter and adapter fields of a DownloadedFragment from two Dagger providers.
 * Each injectMembers call pulls a new value from each provider, the presenter first and then the
 * adapter. The static create method wraps the constructor. The two static inject helpers each set
 * one field and skip the null check.
 */
package com.jalvelix.android.page.download;

import com.jalvelix.android.page.download.adapter.DownloadGroupAdapter;
import com.jalvelix.android.page.download.presenter.DownloadTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadedFragmentMembersInjector implements MembersInjector<DownloadedFragment> {
    private final Provider<DownloadTaskPresenter> presenterProvider;
    private final Provider<DownloadGroupAdapter> adapterProvider;

    public DownloadedFragmentMembersInjector(Provider<DownloadTaskPresenter> presenterProvider, Provider<DownloadGroupAdapter> adapterProvider) {
        // These asserts only run when assertions are enabled. Without them a null provider is
        // stored and fails at the first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(DownloadedFragment instance) {
        // A null target fails at once with a NullPointerException, before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.taskPresenter = this.presenterProvider.get();
            instance.adapter = this.adapterProvider.get();
        }
    }

    public static MembersInjector<DownloadedFragment> create(Provider<DownloadTaskPresenter> presenterProvider, Provider<DownloadGroupAdapter> adapterProvider) {
        return new DownloadedFragmentMembersInjector(presenterProvider, adapterProvider);
    }

    public static void injectPresenter(DownloadedFragment instance, Provider<DownloadTaskPresenter> presenterProvider) {
        instance.taskPresenter = presenterProvider.get();
    }

    public static void injectAdapter(DownloadedFragment instance, Provider<DownloadGroupAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
