/*
 * Fills the injected fields of an existing RecommendFragment. The constructor or create stores one
 * provider per field. injectMembers takes a value from each provider and assigns homePresenter,
 * bannerAdapter, talentAdapter and catalogAdapter in that order. Every call asks the providers
 * again, so whether fragments share a presenter or adapter depends on how those providers are
 * bound.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.RecommendedCatalogAdapter;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.adapter.TalentHorizontalAdapter;
import com.jalvelix.android.page.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and the three adapters of a RecommendFragment from their providers.
 */
public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<HomePresenter> presenter2Provider;

  private final Provider<ImageBannerAdapter> bannerAdapterProvider;

  private final Provider<TalentHorizontalAdapter> talentAdapterProvider;

  private final Provider<RecommendedCatalogAdapter> catalogAdapterProvider;

  public RecommendFragment_MembersInjector(
      Provider<HomePresenter> presenter2Provider,
      Provider<ImageBannerAdapter> bannerAdapterProvider,
      Provider<TalentHorizontalAdapter> talentAdapterProvider,
      Provider<RecommendedCatalogAdapter> catalogAdapterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert presenter2Provider != null;
    this.presenter2Provider = presenter2Provider;
    assert bannerAdapterProvider != null;
    this.bannerAdapterProvider = bannerAdapterProvider;
    assert talentAdapterProvider != null;
    this.talentAdapterProvider = talentAdapterProvider;
    assert catalogAdapterProvider != null;
    this.catalogAdapterProvider = catalogAdapterProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<HomePresenter> presenter2Provider,
      Provider<ImageBannerAdapter> bannerAdapterProvider,
      Provider<TalentHorizontalAdapter> talentAdapterProvider,
      Provider<RecommendedCatalogAdapter> catalogAdapterProvider) {
    return new RecommendFragment_MembersInjector(
        presenter2Provider, bannerAdapterProvider, talentAdapterProvider, catalogAdapterProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // A null fragment fails immediately with an explicit message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider named presenter2Provider feeds the field homePresenter.
    instance.homePresenter = presenter2Provider.get();
    instance.bannerAdapter = bannerAdapterProvider.get();
    instance.talentAdapter = talentAdapterProvider.get();
    instance.catalogAdapter = catalogAdapterProvider.get();
  }
}
