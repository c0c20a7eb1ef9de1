/*
 * Builds a new ConferenceAdapter on every get() call. It passes the constructor a Context from
 * contextProvider, then runs the stored members injector over the new instance before returning
 * it.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConferenceAdapterFactory implements Factory<ConferenceAdapter> {
    private final MembersInjector<ConferenceAdapter> provider;
    private final Provider<Context> contextProvider;

    public ConferenceAdapterFactory(MembersInjector<ConferenceAdapter> provider, Provider<Context> contextProvider){
        // These asserts run only when JVM assertions are enabled. Otherwise null arguments are not
        // checked here.
        assert provider != null;
        this.provider = provider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConferenceAdapter get() {
        return createInstance();
    }

    public ConferenceAdapter createInstance(){
        // The constructor runs before injection, so injected members are not yet set while it
        // executes.
        return MembersInjectors.injectMembers(provider, new ConferenceAdapter(contextProvider.get()));
    }

    public static Factory<ConferenceAdapter> create(MembersInjector<ConferenceAdapter> provider, Provider<Context> contextProvider){
        return new ConferenceAdapterFactory(provider, contextProvider);
    }
}
