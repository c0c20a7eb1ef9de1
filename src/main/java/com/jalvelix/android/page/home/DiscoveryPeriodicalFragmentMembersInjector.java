/*
 * Fills a DiscoveryPeriodicalFragment's adapter and presenter fields from two providers.
 * injectMembers throws NullPointerException for a null fragment and sets the adapter before the
 * presenter; injectAdapter and injectPresenter each set one field and skip the null check.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.ActivePeriodicalAdapter;
import com.jalvelix.android.page.home.presenter.ActivitiesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryPeriodicalFragmentMembersInjector implements MembersInjector<DiscoveryPeriodicalFragment> {
  private final Provider<ActivePeriodicalAdapter> adapterProvider;

  private final Provider<ActivitiesPresenter> presenterProvider;

  public DiscoveryPeriodicalFragmentMembersInjector(Provider<ActivePeriodicalAdapter> adapterProvider, Provider<ActivitiesPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; in a normal run a null provider passes here and
    // fails with NullPointerException once injection calls get.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoveryPeriodicalFragment> create(Provider<ActivePeriodicalAdapter> adapterProvider, Provider<ActivitiesPresenter> presenterProvider) {  
      return new DiscoveryPeriodicalFragmentMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryPeriodicalFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.adapter = adapterProvider.get();
    // If the adapter provider throws, this line never runs and the presenter keeps whatever value
    // it had.
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(DiscoveryPeriodicalFragment instance, Provider<ActivePeriodicalAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(DiscoveryPeriodicalFragment instance, Provider<ActivitiesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
