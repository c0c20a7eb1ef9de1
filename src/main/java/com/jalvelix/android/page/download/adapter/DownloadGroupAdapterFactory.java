/*
 * Builds DownloadGroupAdapter instances for Dagger. Each get takes a Context from the provider,
 * constructs a new adapter and runs the members injector on it before returning it. Nothing is
 * cached, so every call yields a separate adapter.
 */
package com.jalvelix.android.page.download.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadGroupAdapterFactory implements Factory<DownloadGroupAdapter> {
    private final MembersInjector<DownloadGroupAdapter> membersInjector;
    private final Provider<Context> contextProvider;

    @Override
    public DownloadGroupAdapter get() {
        return createInstance();
    }

    public DownloadGroupAdapterFactory(MembersInjector<DownloadGroupAdapter> membersInjector, Provider<Context> contextProvider) {
        // These asserts only check when assertions are enabled. Otherwise a null argument fails on
        // the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public DownloadGroupAdapter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new DownloadGroupAdapter(contextProvider.get()));
    }

    public static Factory<DownloadGroupAdapter> create(MembersInjector<DownloadGroupAdapter> membersInjector, Provider<Context> contextProvider) {
        return new DownloadGroupAdapterFactory(membersInjector, contextProvider);
    }
}
