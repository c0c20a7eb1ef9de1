/*
 * Dagger members injector that sets RankingDetailsActivity.rankPresenter from a Provider of
 * RankPresenter. It works either through an instance made by create and its injectMembers, or
 * through the static injectPresenter.
 */
package com.jalvelix.android.page.rank;

import dagger.MembersInjector;

import com.jalvelix.android.page.rank.presenter.RankPresenter;

import javax.inject.Provider;

public final class RankingDetailsActivity_MembersInjector implements MembersInjector<RankingDetailsActivity> {
    private final Provider<RankPresenter> presenterProvider;

    public RankingDetailsActivity_MembersInjector(Provider<RankPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled, so a null provider can get through
        // here and fail later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RankingDetailsActivity> create(Provider<RankPresenter> presenterProvider) {
        return new RankingDetailsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RankingDetailsActivity instance) {
        // Each injection calls get() again; whether that yields a new presenter depends on the
        // provider.
        if (instance == null) { throw new NullPointerException("Cannot inject members into a null reference"); } instance.rankPresenter = presenterProvider.get();

    }

    public static void injectPresenter(RankingDetailsActivity instance, Provider<RankPresenter> presenterProvider) {
        instance.rankPresenter = presenterProvider.get();
    }
}
