/*
 * Dagger factory that builds a RoundtableMasterAdapter with its no-argument constructor and then
 * runs the members injector on it.
 */
package com.jalvelix.android.page.speech.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoundtableMasterAdapterFactory implements Factory {
    private final MembersInjector<RoundtableMasterAdapter> lazyAdapter;

    public RoundtableMasterAdapterFactory(MembersInjector<RoundtableMasterAdapter> lazyAdapter) {
        assert lazyAdapter != null;
        this.lazyAdapter = lazyAdapter;
    }

    @Override
    public RoundtableMasterAdapter get() {
        // Every call returns a new adapter.
        return MembersInjectors.injectMembers(this.lazyAdapter, new RoundtableMasterAdapter());
    }

    public static Factory<RoundtableMasterAdapter> create(MembersInjector<RoundtableMasterAdapter> lazyAdapter) {
        return new RoundtableMasterAdapterFactory(lazyAdapter);
    }
}
