/*
 * Dagger Factory for SearchResultDepthContentAdapter: each get() call creates a new adapter
 * through its no-argument constructor and injects its members with the stored MembersInjector
 * before returning it.
 */
package com.jalvelix.android.page.shared.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchResultDepthContentAdapterFactory implements Factory<SearchResultDepthContentAdapter> {
  private final MembersInjector<SearchResultDepthContentAdapter> adapterLazy;

  public SearchResultDepthContentAdapterFactory(MembersInjector<SearchResultDepthContentAdapter> adapterLazy) {
    // Enforced only with assertions enabled; otherwise a null injector is accepted here.
    assert adapterLazy != null;
    this.adapterLazy = adapterLazy;
  }

  @Override
  public SearchResultDepthContentAdapter get() {
    return createAdapter();
  }

  public SearchResultDepthContentAdapter createAdapter() {
    return MembersInjectors.injectMembers(adapterLazy, new SearchResultDepthContentAdapter());
  }

  public static Factory<SearchResultDepthContentAdapter> create(MembersInjector<SearchResultDepthContentAdapter> adapterLazy) {
    return new SearchResultDepthContentAdapterFactory(adapterLazy);
  }
}
