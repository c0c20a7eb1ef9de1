package com.jalvelix.android.page.rank.presenter;

import b.a.e_2;
import b.a.j;
import b.g_2;

import com.jalvelix.android.model.api.RankService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.a.a_2;

import javax.inject.Provider;

/**
 * Every get() builds a new RankPresenter from fresh provider values, then returns whatever j.a
 * yields for it together with presenterInjector.
 */
public final class RankPresenterFactory implements e_2<RankPresenter> {
    private final g_2<RankPresenter> presenterInjector;

    private final Provider<RankService> rankApiProvider;

    private final Provider<LifecycleProvider<a_2>> lifecycleProviderProvider;

    public RankPresenterFactory(
            g_2<RankPresenter> presenterInjector,
            Provider<RankService> rankApiProvider,
            Provider<LifecycleProvider<a_2>> lifecycleProviderProvider) {
        // These asserts only run when assertions are enabled, so otherwise null arguments pass
        // through unchecked.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert rankApiProvider != null;
        this.rankApiProvider = rankApiProvider;
        assert lifecycleProviderProvider != null;
        this.lifecycleProviderProvider = lifecycleProviderProvider;
    }

    @Override
    public RankPresenter get() {
        return createPresenter();
    }

    /**
     * The providers are queried in argument order, once per presenter built.
     */
    public RankPresenter createPresenter() {
        return j.a(
                presenterInjector,
                new RankPresenter(
                        rankApiProvider.get(),
                        lifecycleProviderProvider.get()));
    }

    /**
     * Static entry point that is equivalent to calling the constructor directly.
     */
    public static e_2<RankPresenter> create(
            g_2<RankPresenter> presenterInjector,
            Provider<RankService> rankApiProvider,
            Provider<LifecycleProvider<a_2>> lifecycleProviderProvider) {
        return new RankPresenterFactory(presenterInjector, rankApiProvider, lifecycleProviderProvider);
    }
}
