/*
 * Produces a new SpeechMasterAdapter on each get(). It uses the no-argument constructor and then
 * passes the instance through the stored members injector.
 */
package com.jalvelix.android.page.speech.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SpeechMasterAdapterFactory implements Factory<SpeechMasterAdapter> {
    private final MembersInjector<SpeechMasterAdapter> provider;

    public SpeechMasterAdapterFactory(MembersInjector<SpeechMasterAdapter> provider){
        // Checked only when JVM assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SpeechMasterAdapter get() {
        return createInstance();
    }

    public SpeechMasterAdapter createInstance(){
        // The constructor runs before injection, so the returned adapter has had its members
        // injected.
        return MembersInjectors.injectMembers(provider, new SpeechMasterAdapter());
    }

    public static Factory<SpeechMasterAdapter> create(MembersInjector<SpeechMasterAdapter> provider){
        return new SpeechMasterAdapterFactory(provider);
    }
}
