/*
 * Builds a fresh CourseCommentListPresenter on each get() call from the Retrofit instance the
 * provider returns, then applies the members injector to it.
 */
package com.jalvelix.android.page.course.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

/**
 * Dagger factory for CourseCommentListPresenter. Its only dependency is Retrofit, from which the
 * presenter builds its own API.
 */
public final class CourseCommentListPresenterFactory implements Factory<CourseCommentListPresenter> {
    private final MembersInjector<CourseCommentListPresenter> membersInjector;

    private final Provider<Retrofit> retrofitProvider;

    public CourseCommentListPresenterFactory(
            MembersInjector<CourseCommentListPresenter> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        // A null injector or provider fails its assertion before being stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CourseCommentListPresenter get() {
        // Retrofit is fetched at this point, not in the constructor, so each presenter gets
        // whatever the provider returns now.
        return MembersInjectors.injectMembers(
                membersInjector, new CourseCommentListPresenter(retrofitProvider.get()));
    }

    public static Factory<CourseCommentListPresenter> create(
            MembersInjector<CourseCommentListPresenter> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point; it does nothing beyond calling the constructor.
        return new CourseCommentListPresenterFactory(membersInjector, retrofitProvider);
    }
}
