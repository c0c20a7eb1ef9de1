/*
 * Fills a DiscoveryTopLineFragment's article adapter and presenter fields from two providers.
 * injectMembers guards against a null fragment, then assigns the adapter and then the presenter;
 * the two static methods assign one field each with no guard.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.ArticleAdapter;
import com.jalvelix.android.page.home.presenter.ArticlesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryTopLineFragmentMembersInjector implements MembersInjector<DiscoveryTopLineFragment> {
  private final Provider<ArticleAdapter> adapterProvider;

  private final Provider<ArticlesPresenter> presenterProvider;

  public DiscoveryTopLineFragmentMembersInjector(Provider<ArticleAdapter> adapterProvider, Provider<ArticlesPresenter> presenterProvider) {  
    // The asserts only take effect when assertions are enabled, so a null provider usually gets
    // through and fails at the first injection's get call.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoveryTopLineFragment> create(Provider<ArticleAdapter> adapterProvider, Provider<ArticlesPresenter> presenterProvider) {  
      return new DiscoveryTopLineFragmentMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryTopLineFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(DiscoveryTopLineFragment instance, Provider<ArticleAdapter> adapterProvider) {
    // With a null fragment, the provider's get still runs before the field write throws
    // NullPointerException, so the fetched adapter is discarded.
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(DiscoveryTopLineFragment instance, Provider<ArticlesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
