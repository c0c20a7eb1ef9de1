/*
 * Supplies SearchKeywordAdapter instances as a Dagger Factory: each get() builds a new adapter
 * with its no-argument constructor and then runs the stored MembersInjector on it, so calls never
 * share an instance.
 */
package com.jalvelix.android.page.shared.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchKeywordAdapterFactory implements Factory<SearchKeywordAdapter> {
  private final MembersInjector<SearchKeywordAdapter> adapterLazy;

  public SearchKeywordAdapterFactory(MembersInjector<SearchKeywordAdapter> adapterLazy) {
    // This check runs only when Java assertions are enabled.
    assert adapterLazy != null;
    this.adapterLazy = adapterLazy;
  }

  @Override
  public SearchKeywordAdapter get() {
    return createAdapter();
  }

  public SearchKeywordAdapter createAdapter() {
    return MembersInjectors.injectMembers(adapterLazy, new SearchKeywordAdapter());
  }

  public static Factory<SearchKeywordAdapter> create(MembersInjector<SearchKeywordAdapter> adapterLazy) {
    return new SearchKeywordAdapterFactory(adapterLazy);
  }
}
