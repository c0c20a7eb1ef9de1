/*
 * Supplies RankPresenter instances for dependency injection by building each presenter from its
 * two providers and then running the members injector on it. Nothing is cached, so every call to
 * get produces a separate presenter.
 */
package com.jalvelix.android.page.rank.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.jalvelix.android.model.api.RankService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

/**
 * Every get() builds a new RankPresenter from fresh provider values, then returns whatever
 * MembersInjectors.injectMembers yields for it together with presenterInjector.
 */
public final class RankPresenterFactory implements Factory<RankPresenter> {
    /**
     * Run on each newly built presenter after construction, never on the factory itself.
     */
    private final MembersInjector<RankPresenter> presenterInjector;

    /**
     * Queried on every createPresenter call, so the presenter gets whatever instance this provider
     * returns at that moment.
     */
    private final Provider<RankService> rankApiProvider;

    /**
     * Supplies the lifecycle the presenter uses to end its requests at activity DESTROY.
     */
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

    public RankPresenterFactory(
            MembersInjector<RankPresenter> presenterInjector,
            Provider<RankService> rankApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
        // These checks run only when Java assertions are enabled; otherwise null arguments are
        // stored without complaint.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert rankApiProvider != null;
        this.rankApiProvider = rankApiProvider;
        assert lifecycleProviderProvider != null;
        this.lifecycleProviderProvider = lifecycleProviderProvider;
    }

    @Override
    public RankPresenter get() {
        // Delegates directly, so get and createPresenter behave the same.
        return createPresenter();
    }

    public RankPresenter createPresenter() {
        // The service provider is read before the lifecycle provider, because the constructor's
        // arguments are evaluated left to right.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new RankPresenter(
                        rankApiProvider.get(),
                        lifecycleProviderProvider.get()));
    }

    /**
     * Static entry point that returns the factory typed as Factory<RankPresenter>, with the same
     * arguments as the constructor.
     */
    public static Factory<RankPresenter> create(
            MembersInjector<RankPresenter> presenterInjector,
            Provider<RankService> rankApiProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
        return new RankPresenterFactory(presenterInjector, rankApiProvider, lifecycleProviderProvider);
    }
}
