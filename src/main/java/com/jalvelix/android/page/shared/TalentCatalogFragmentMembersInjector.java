/*
 * Dagger members injector for SearchResultTalentCatalogFragment that assigns its presenter and
 * adapter fields from two Providers. injectMembers rejects a null fragment and then sets presenter
 * before adapter. The static injectPresenter and injectAdapter each set one field without that
 * null check.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.adapter.SearchResultTalentSummaryAdapter;
import com.jalvelix.android.page.shared.search.SearchTalentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentCatalogFragmentMembersInjector implements MembersInjector<SearchResultTalentCatalogFragment> {
  private final Provider<SearchTalentPresenter> presenterProvider;

  private final Provider<SearchResultTalentSummaryAdapter> adapterProvider;

  public TalentCatalogFragmentMembersInjector(Provider<SearchTalentPresenter> presenterProvider, Provider<SearchResultTalentSummaryAdapter> adapterProvider) {
    // These asserts take effect only when assertions are enabled. Otherwise a null provider is
    // stored and fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchResultTalentCatalogFragment> create(Provider<SearchTalentPresenter> presenterProvider, Provider<SearchResultTalentSummaryAdapter> adapterProvider) {
    return new TalentCatalogFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchResultTalentCatalogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is obtained first, so if presenterProvider.get() throws, the adapter field is
    // left as it was.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Each static injector calls get() again, so using it alongside injectMembers asks that provider
   * a second time.
   */
  public static void injectPresenter(SearchResultTalentCatalogFragment instance, Provider<SearchTalentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(SearchResultTalentCatalogFragment instance, Provider<SearchResultTalentSummaryAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
