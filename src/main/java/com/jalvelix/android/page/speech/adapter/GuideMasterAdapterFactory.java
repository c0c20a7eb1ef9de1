/*
 * Dagger factory that builds a GuideMasterAdapter from a Context provider and then runs the
 * members injector on it. create is the static way to obtain the factory.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuideMasterAdapterFactory implements Factory {
    private final MembersInjector<GuideMasterAdapter> lazyAdapter;
    private final Provider<Context> contextProvider;

    public GuideMasterAdapterFactory(MembersInjector<GuideMasterAdapter> lazyAdapter, Provider<Context> contextProvider) {
        assert lazyAdapter != null;
        this.lazyAdapter = lazyAdapter;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GuideMasterAdapter get() {
        // Every call builds a new adapter with a freshly provided context.
        return MembersInjectors.injectMembers(this.lazyAdapter, new GuideMasterAdapter(this.contextProvider.get()));
    }

    public static Factory<GuideMasterAdapter> create(MembersInjector<GuideMasterAdapter> lazyAdapter, Provider<Context> contextProvider) {
        return new GuideMasterAdapterFactory(lazyAdapter, contextProvider);
    }
}
