/*
 * Fills a DiscoveryMainFragment's adapter and discoveryPresenter fields from two providers,
 * through injectMembers alone. It rejects a null fragment before calling either provider, then
 * sets the adapter first.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.DiscoverUpdatedAdapter;
import com.jalvelix.android.page.home.presenter.DiscoveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryMainFragmentMembersInjector implements MembersInjector<DiscoveryMainFragment> {
  private final Provider<DiscoverUpdatedAdapter> adapterProvider;

  private final Provider<DiscoveryPresenter> presenterProvider;

  public DiscoveryMainFragmentMembersInjector(Provider<DiscoverUpdatedAdapter> adapterProvider, Provider<DiscoveryPresenter> presenterProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider is stored,
    // and injection fails with NullPointerException at its get call.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoveryMainFragment> create(Provider<DiscoverUpdatedAdapter> adapterProvider, Provider<DiscoveryPresenter> presenterProvider) {  
      return new DiscoveryMainFragmentMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryMainFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // If the presenter provider then throws, the adapter has already been set.
    instance.adapter = adapterProvider.get();
    instance.discoveryPresenter = presenterProvider.get();
  }
}
