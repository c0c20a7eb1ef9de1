/*
 * Dagger members injector that fills the presenter and contentAdapter fields of a
 * SearchCategoryLimitActivity. injectMembers sets presenter first and then contentAdapter, each
 * from its own provider's get(). The static injectPresenter and injectContentAdapter set one field
 * each. The adapter provider is stored as adapterProvider but writes the field named
 * contentAdapter.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapter;
import com.jalvelix.android.page.shared.search.SearchCategoryLimitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCategoryLimitActivityMembersInjector implements MembersInjector<SearchCategoryLimitActivity> {
  private final Provider<SearchCategoryLimitPresenter> presenterProvider;

  private final Provider<SearchResultDepthContentAdapter> adapterProvider;

  public SearchCategoryLimitActivityMembersInjector(Provider<SearchCategoryLimitPresenter> presenterProvider, Provider<SearchResultDepthContentAdapter> adapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchCategoryLimitActivity> create(
      Provider<SearchCategoryLimitPresenter> presenterProvider, Provider<SearchResultDepthContentAdapter> adapterProvider) {
    return new SearchCategoryLimitActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchCategoryLimitActivity instance) {
    // A null target fails fast here with a message, so no provider is asked for an unused object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.contentAdapter = adapterProvider.get();
  }

  /**
   * The static setters have no null check on instance; a null one throws NullPointerException at
   * the assignment.
   */
  public static void injectPresenter(
      SearchCategoryLimitActivity instance, Provider<SearchCategoryLimitPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContentAdapter(
      SearchCategoryLimitActivity instance, Provider<SearchResultDepthContentAdapter> adapterProvider) {
    instance.contentAdapter = adapterProvider.get();
  }
}
