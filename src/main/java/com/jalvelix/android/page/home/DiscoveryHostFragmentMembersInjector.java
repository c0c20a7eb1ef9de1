/*
 * Sets a DiscoveryHostFragment's presenter to a TabsPresenter from the provider, either through
 * injectMembers, which throws NullPointerException for a null fragment, or through the static
 * injectPresenter.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.TabsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryHostFragmentMembersInjector implements MembersInjector<DiscoveryHostFragment> {
  private final Provider<TabsPresenter> presenterProvider;

  public DiscoveryHostFragmentMembersInjector(Provider<TabsPresenter> presenterProvider) {  
    // With assertions disabled this check is skipped, so a null provider shows up only as a
    // NullPointerException during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoveryHostFragment> create(Provider<TabsPresenter> presenterProvider) {  
      return new DiscoveryHostFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryHostFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DiscoveryHostFragment instance, Provider<TabsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
