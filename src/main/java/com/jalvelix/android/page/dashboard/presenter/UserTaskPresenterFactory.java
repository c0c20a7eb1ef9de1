/*
 * Dagger factory for UserTaskPresenter. On each get call it builds a new presenter from the
 * current repository and lifecycle provider values, applies the members injector, and returns it.
 * No presenter is cached, so every call yields a distinct instance.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class UserTaskPresenterFactory implements Factory<UserTaskPresenter> {

    private final MembersInjector<UserTaskPresenter> membersInjector;

    private final Provider<UserApi> repositoryProvider;

    private final Provider<LifecycleProvider<ActivityEvent>>
            lifecycleProvider;

    @Override
    public UserTaskPresenter get() {
        return createPresenter();
    }

    public UserTaskPresenterFactory(
            MembersInjector<UserTaskPresenter> membersInjector,
            Provider<UserApi> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // These asserts are evaluated only with assertions enabled. Otherwise a null provider is
        // stored and causes a NullPointerException when createPresenter calls get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    public UserTaskPresenter createPresenter() {
        // The presenter's constructor runs before member injection, so injected fields are set on
        // a complete object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new UserTaskPresenter(repositoryProvider.get(), lifecycleProvider.get()));
    }

    /**
     * Static creation method that takes the same providers as the constructor and returns a new
     * factory.
     */
    public static Factory<UserTaskPresenter> create(
            MembersInjector<UserTaskPresenter> membersInjector,
            Provider<UserApi> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new UserTaskPresenterFactory(membersInjector,
                repositoryProvider, lifecycleProvider);
    }
}
