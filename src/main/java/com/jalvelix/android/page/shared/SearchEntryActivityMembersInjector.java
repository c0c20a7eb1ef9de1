/*
 * Dagger members injector for SearchEntryActivity that sets presenter, keywordAdapter and
 * historyAdapter. Both adapter fields come from the one SearchKeywordAdapter provider through
 * separate get() calls, so they are distinct objects unless that provider returns the same
 * instance each time. The static inject methods set one field each, and injectHistoryAdapter takes
 * its own provider argument, so a caller can supply a different source there.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.adapter.SearchKeywordAdapter;
import com.jalvelix.android.page.shared.search.SearchEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchEntryActivityMembersInjector implements MembersInjector<SearchEntryActivity> {
  private final Provider<SearchEntryPresenter> presenterProvider;

  private final Provider<SearchKeywordAdapter> keywordAdapterProvider;

  public SearchEntryActivityMembersInjector(Provider<SearchEntryPresenter> presenterProvider, Provider<SearchKeywordAdapter> keywordAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Checked only when assertions are enabled; with them off, a null provider fails at get().
    assert keywordAdapterProvider != null;
    this.keywordAdapterProvider = keywordAdapterProvider;
  }

  public static MembersInjector<SearchEntryActivity> create(
      Provider<SearchEntryPresenter> presenterProvider, Provider<SearchKeywordAdapter> keywordAdapterProvider) {
    return new SearchEntryActivityMembersInjector(presenterProvider, keywordAdapterProvider);
  }

  @Override
  public void injectMembers(SearchEntryActivity instance) {
    // A null activity is rejected before any of the three fields is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.keywordAdapter = keywordAdapterProvider.get();
    // This is a second get() on the same provider; with a provider that builds a new adapter per
    // call, the history list gets its own adapter, separate from the keyword list's.
    instance.historyAdapter = keywordAdapterProvider.get();
  }

  /**
   * None of the static setters checks instance for null; a null one throws NullPointerException at
   * the assignment.
   */
  public static void injectPresenter(
      SearchEntryActivity instance, Provider<SearchEntryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectKeywordAdapter(
      SearchEntryActivity instance, Provider<SearchKeywordAdapter> keywordAdapterProvider) {
    instance.keywordAdapter = keywordAdapterProvider.get();
  }

  public static void injectHistoryAdapter(
      SearchEntryActivity instance, Provider<SearchKeywordAdapter> historyAdapterProvider) {
    instance.historyAdapter = historyAdapterProvider.get();
  }
}
