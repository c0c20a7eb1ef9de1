/*
 * Fills the two injected fields of DownloadListActivity from Dagger providers. injectMembers sets
 * both fields in one call. The static helpers set a single field from a provider passed in by the
 * caller. Each call to a provider's get is made at injection time, so the activity receives
 * whatever instance the provider returns then.
 */
package com.jalvelix.android.page.download;

import com.jalvelix.android.page.download.adapter.DownloadListAdapter;
import com.jalvelix.android.page.download.presenter.DownloadedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadListActivityInjector implements MembersInjector<DownloadListActivity> {
    private final Provider<DownloadListAdapter> adapterProvider;
    private final Provider<DownloadedPresenter> presenterProvider;

    /**
     * The presenter provider comes first and the adapter provider second; passing them in the
     * other order would not compile, because the two Provider types differ.
     */
    public DownloadListActivityInjector(Provider<DownloadedPresenter> provider, Provider<DownloadListAdapter> provider2) {
        assert provider != null;
        this.presenterProvider = provider;
        assert provider2 != null;
        this.adapterProvider = provider2;
    }

    public static MembersInjector<DownloadListActivity> create(Provider<DownloadedPresenter> provider, Provider<DownloadListAdapter> provider2) {
        return new DownloadListActivityInjector(provider, provider2);
    }

    @Override
    public void injectMembers(DownloadListActivity downloadListActivity) {
        // Refuses a null target before any provider is asked for an instance.
        if (downloadListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        downloadListActivity.downloadPresenter = this.presenterProvider.get();
        downloadListActivity.adapter = this.adapterProvider.get();
    }

    /**
     * Unlike injectMembers, the static setters do no null check on the activity.
     */
    public static void injectPresenter(DownloadListActivity downloadListActivity, Provider<DownloadedPresenter> provider) {
        downloadListActivity.downloadPresenter = provider.get();
    }

    public static void injectAdapter(DownloadListActivity downloadListActivity, Provider<DownloadListAdapter> provider) {
        downloadListActivity.adapter = provider.get();
    }
}
