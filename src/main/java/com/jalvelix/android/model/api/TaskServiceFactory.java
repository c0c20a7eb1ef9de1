/*
 * Dagger Factory for TaskService. get obtains a Retrofit from the provider, constructs a new
 * TaskService with it and runs the members injector on that instance before returning it. The
 * static create method gives the same result as calling the constructor.
 */
package com.jalvelix.android.model.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TaskServiceFactory implements Factory<TaskService> {
    private final MembersInjector<TaskService> membersInjector;
    private final Provider<Retrofit> retrofitProvider;

    public TaskServiceFactory(
            MembersInjector<TaskService> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        // These checks are skipped unless JVM assertions are on, in which case a null dependency
        // throws AssertionError.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TaskService get() {
        // Returns a separate TaskService on every call.
        return MembersInjectors.injectMembers(
                membersInjector, new TaskService(retrofitProvider.get()));
    }

    public static Factory<TaskService> create(
            MembersInjector<TaskService> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        return new TaskServiceFactory(membersInjector, retrofitProvider);
    }
}
