/*
 * Creates SearchResultTalentSummaryAdapter objects for Dagger: get() delegates to createAdapter,
 * which constructs a new adapter and fills its injected members through the MembersInjector given
 * to the constructor or to the static create.
 */
package com.jalvelix.android.page.shared.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchResultTalentSummaryAdapterFactory implements Factory<SearchResultTalentSummaryAdapter> {
  private final MembersInjector<SearchResultTalentSummaryAdapter> adapterLazy;

  public SearchResultTalentSummaryAdapterFactory(MembersInjector<SearchResultTalentSummaryAdapter> adapterLazy) {
    assert adapterLazy != null;
    this.adapterLazy = adapterLazy;
  }

  @Override
  public SearchResultTalentSummaryAdapter get() {
    return createAdapter();
  }

  public SearchResultTalentSummaryAdapter createAdapter() {
    // The adapter is constructed first and injected second, so injected fields are still unset
    // inside its constructor.
    return MembersInjectors.injectMembers(adapterLazy, new SearchResultTalentSummaryAdapter());
  }

  public static Factory<SearchResultTalentSummaryAdapter> create(MembersInjector<SearchResultTalentSummaryAdapter> adapterLazy) {
    return new SearchResultTalentSummaryAdapterFactory(adapterLazy);
  }
}
