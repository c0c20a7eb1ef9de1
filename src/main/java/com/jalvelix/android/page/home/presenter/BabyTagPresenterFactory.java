/*
 * Dagger factory that builds a new BabyTagPresenter on every get(). Each build takes the UserApi
 * and lifecycle provider fresh from their Providers, then runs the members injector on the result.
 * create is a static shortcut for the constructor, and nothing is cached between calls.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BabyTagPresenterFactory implements Factory<BabyTagPresenter> {
    private final MembersInjector<BabyTagPresenter> membersInjector;
    private final Provider<UserApi> babyRepositoryProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    @Override
    public BabyTagPresenter get() {
        return newInstance();
    }

    public BabyTagPresenterFactory(
            MembersInjector<BabyTagPresenter> membersInjector,
            Provider<UserApi> babyRepositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null Provider
        // fails later, in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert babyRepositoryProvider != null;
        this.babyRepositoryProvider = babyRepositoryProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    public BabyTagPresenter newInstance() {
        // The constructor arguments follow BabyTagPresenter's order, UserApi first. injectMembers
        // returns the presenter after its fields are injected.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BabyTagPresenter(
                        babyRepositoryProvider.get(),
                        lifecycleProvider.get()
                )
        );
    }

    public static Factory<BabyTagPresenter> create(
            MembersInjector<BabyTagPresenter> membersInjector,
            Provider<UserApi> babyRepositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new BabyTagPresenterFactory(
                membersInjector,
                babyRepositoryProvider,
                lifecycleProvider
        );
    }
}
