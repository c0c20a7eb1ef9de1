/*
 * Fills a DiscoverMainFragment's adapter and presenter fields from two providers. injectMembers
 * rejects a null fragment, then sets the adapter before the presenter; injectDiscoverAdapter and
 * injectPresenter each set one field without that check.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.DiscoverAdapter;
import com.jalvelix.android.page.home.presenter.DiscoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverMainFragmentMembersInjector implements MembersInjector<DiscoverMainFragment> {
  private final Provider<DiscoverAdapter> adapterProvider;

  private final Provider<DiscoverPresenter> presenterProvider;

  public DiscoverMainFragmentMembersInjector(Provider<DiscoverAdapter> adapterProvider, Provider<DiscoverPresenter> presenterProvider) {  
    // These asserts check only when assertions are enabled, so in a normal run a null provider is
    // accepted here and fails at the first injection instead.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoverMainFragment> create(Provider<DiscoverAdapter> adapterProvider, Provider<DiscoverPresenter> presenterProvider) {  
      return new DiscoverMainFragmentMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoverMainFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each injection calls get again; whether two fragments share an adapter depends on how that
    // provider was bound.
    instance.discoverAdapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectDiscoverAdapter(DiscoverMainFragment instance, Provider<DiscoverAdapter> adapterProvider) {
    instance.discoverAdapter = adapterProvider.get();
  }

  public static void injectPresenter(DiscoverMainFragment instance, Provider<DiscoverPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
