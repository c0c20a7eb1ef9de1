/*
 * Dagger members injector that fills a SearchResultDepthContentFragment's adapter field from a
 * Provider. injectMembers rejects a null fragment before assigning, while the static injectAdapter
 * assigns directly without that check.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepthContentFragmentMembersInjector implements MembersInjector<SearchResultDepthContentFragment> {
  private final Provider<SearchResultDepthContentAdapter> adapterProvider;

  public DepthContentFragmentMembersInjector(Provider<SearchResultDepthContentAdapter> adapterProvider) {
    // The assert only runs when assertions are enabled, so a null provider can otherwise be stored
    // here and fail at its first get().
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchResultDepthContentFragment> create(Provider<SearchResultDepthContentAdapter> adapterProvider) {
    return new DepthContentFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SearchResultDepthContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so injecting the same fragment twice asks the provider
    // twice.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(SearchResultDepthContentFragment instance, Provider<SearchResultDepthContentAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
