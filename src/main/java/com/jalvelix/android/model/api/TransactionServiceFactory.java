/*
 * Dagger Factory for TransactionService. get pulls a Retrofit from the provider, constructs a new
 * TransactionService with it and passes that instance through the members injector before
 * returning it. The static create method builds a factory from the same injector and provider.
 */
package com.jalvelix.android.model.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionServiceFactory implements Factory<TransactionService> {
    private final MembersInjector<TransactionService> membersInjector;
    private final Provider<Retrofit> retrofitProvider;

    public TransactionServiceFactory(
            MembersInjector<TransactionService> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        // Only enforced when the JVM runs with assertions enabled; otherwise a null is stored and
        // fails later on use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TransactionService get() {
        // No instance is kept, so each call creates a TransactionService whose proxies start out
        // unbuilt.
        return MembersInjectors.injectMembers(
                membersInjector, new TransactionService(retrofitProvider.get()));
    }

    public static Factory<TransactionService> create(
            MembersInjector<TransactionService> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        return new TransactionServiceFactory(membersInjector, retrofitProvider);
    }
}
