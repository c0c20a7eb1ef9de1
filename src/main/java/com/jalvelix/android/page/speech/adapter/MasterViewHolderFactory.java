/*
 * Produces a new AlbumListAdapter on each get(). It uses the no-argument constructor and then
 * passes the instance through the stored members injector.
 */
package com.jalvelix.android.page.speech.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MasterViewHolderFactory implements Factory<AlbumListAdapter> {
    private final MembersInjector<AlbumListAdapter> provider;

    public MasterViewHolderFactory(MembersInjector<AlbumListAdapter> provider){
        // Checked only when JVM assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AlbumListAdapter get() {
        return createInstance();
    }

    public AlbumListAdapter createInstance(){
        return MembersInjectors.injectMembers(provider, new AlbumListAdapter());
    }

    /**
     * Static entry point that wraps the injector in a new factory.
     */
    public static Factory<AlbumListAdapter> create(MembersInjector<AlbumListAdapter> provider){
        return new MasterViewHolderFactory(provider);
    }
}
