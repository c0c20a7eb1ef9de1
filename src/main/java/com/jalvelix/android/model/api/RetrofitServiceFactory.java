/*
 * Dagger Factory that yields LetterService instances. get builds a new LetterService around the
 * Retrofit the provider returns, then passes it through the members injector. create wraps the
 * constructor for callers that hold the two dependencies.
 */
package com.jalvelix.android.model.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<LetterService> {
    private final MembersInjector<LetterService> membersInjector;
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(
            MembersInjector<LetterService> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        // The asserts only fire when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LetterService get() {
        // Each call makes a separate LetterService, and retrofitProvider.get is called once per
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector, new LetterService(retrofitProvider.get()));
    }

    public static Factory<LetterService> create(
            MembersInjector<LetterService> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        return new RetrofitServiceFactory(membersInjector, retrofitProvider);
    }
}
