/*
 * Dagger members injector that sets the presenter and adapter fields of a
 * RecommendArticleListActivity from two providers. injectMembers fills both fields, presenter
 * first. The static injectPresenter and injectAdapter each fill one field for callers that inject
 * separately. Every set calls get() again, so injecting twice may replace the fields with new
 * objects, depending on what the providers return.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.adapter.DailyArticlesListAdapter;
import com.jalvelix.android.page.shared.search.RecommendArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendArticleListActivityMembersInjector implements MembersInjector<RecommendArticleListActivity> {
  private final Provider<RecommendArticleListPresenter> presenterProvider;

  private final Provider<DailyArticlesListAdapter> adapterProvider;

  public RecommendArticleListActivityMembersInjector(Provider<RecommendArticleListPresenter> presenterProvider, Provider<DailyArticlesListAdapter> adapterProvider) {
    // Assertions run only when enabled, so with them off a null provider shows up as a
    // NullPointerException at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RecommendArticleListActivity> create(
      Provider<RecommendArticleListPresenter> presenterProvider, Provider<DailyArticlesListAdapter> adapterProvider) {
    return new RecommendArticleListActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RecommendArticleListActivity instance) {
    // A null activity is rejected up front, with a message, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters skip the null check, so a null instance throws a
   * plain NullPointerException on the field write.
   */
  public static void injectPresenter(
      RecommendArticleListActivity instance, Provider<RecommendArticleListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      RecommendArticleListActivity instance, Provider<DailyArticlesListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
