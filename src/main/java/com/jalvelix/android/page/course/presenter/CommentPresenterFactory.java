package com.jalvelix.android.page.course.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

/**
 * Dagger factory for CommentPresenter2. Its only dependency is Retrofit, from which the presenter
 * builds its own API.
 */
public final class CommentPresenterFactory implements Factory<CommentPresenter2> {
    private final MembersInjector<CommentPresenter2> membersInjector;

    private final Provider<Retrofit> retrofitProvider;

    public CommentPresenterFactory(
            MembersInjector<CommentPresenter2> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        // These checks run only with assertions enabled; otherwise null providers are not rejected
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CommentPresenter2 get() {
        // Each call returns a fresh presenter, with member injection applied after the
        // constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new CommentPresenter2(retrofitProvider.get()));
    }

    public static Factory<CommentPresenter2> create(
            MembersInjector<CommentPresenter2> membersInjector,
            Provider<Retrofit> retrofitProvider) {
        return new CommentPresenterFactory(membersInjector, retrofitProvider);
    }
}
