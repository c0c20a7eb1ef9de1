/*
 * Produces a new AlbumSubjectAdapter on each get(). It uses the no-argument constructor and then
 * passes the instance through the stored members injector.
 */
package com.jalvelix.android.page.speech.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MasterClickListenerFactory implements Factory<AlbumSubjectAdapter> {
    private final MembersInjector<AlbumSubjectAdapter> provider;

    public MasterClickListenerFactory(MembersInjector<AlbumSubjectAdapter> provider){
        // Checked only when JVM assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AlbumSubjectAdapter get() {
        return createInstance();
    }

    public AlbumSubjectAdapter createInstance(){
        return MembersInjectors.injectMembers(provider, new AlbumSubjectAdapter());
    }

    /**
     * Static entry point that wraps the injector in a new factory.
     */
    public static Factory<AlbumSubjectAdapter> create(MembersInjector<AlbumSubjectAdapter> provider){
        return new MasterClickListenerFactory(provider);
    }
}
