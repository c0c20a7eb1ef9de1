/*
 * Dagger factory for TransactionListPresenter. Every get call builds a new presenter from the
 * current values of the repository and lifecycle providers, runs the members injector on it, and
 * returns that instance. Nothing is cached, so any reuse of a presenter has to come from outside
 * this factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class TransactionListPresenterFactory implements Factory<TransactionListPresenter> {

    private final MembersInjector<TransactionListPresenter> membersInjector;

    private final Provider<UserApi> repositoryProvider;

    private final Provider<LifecycleProvider<ActivityEvent>>
            lifecycleProvider;

    @Override
    public TransactionListPresenter get() {
        return createPresenter();
    }

    public TransactionListPresenterFactory(
            MembersInjector<TransactionListPresenter> membersInjector,
            Provider<UserApi> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // accepted here and fails with a NullPointerException when createPresenter calls get on
        // it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    public TransactionListPresenter createPresenter() {
        // Constructor arguments are supplied first and member injection runs second, so injected
        // fields land on a fully constructed presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new TransactionListPresenter(repositoryProvider.get(), lifecycleProvider.get()));
    }

    /**
     * Static creation method that takes the same three providers as the constructor.
     */
    public static Factory<TransactionListPresenter> create(
            MembersInjector<TransactionListPresenter> membersInjector,
            Provider<UserApi> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new TransactionListPresenterFactory(membersInjector,
                repositoryProvider, lifecycleProvider);
    }
}
