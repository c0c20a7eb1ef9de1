/*
 * Fills a DashboardFragment's presenter and gallery adapter fields from two providers.
 * injectMembers throws NullPointerException for a null fragment, then sets the presenter before
 * the adapter. The two static methods each set one field for callers that inject the fields
 * separately.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapter;
import com.jalvelix.android.page.home.presenter.DashboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardPresenter> presenterProvider;

  private final Provider<KidsGalleryAdapter> adapterProvider;

  public DashboardFragmentMembersInjector(Provider<DashboardPresenter> presenterProvider, Provider<KidsGalleryAdapter> adapterProvider) {  
    // Both asserts check only when assertions are enabled; otherwise a null provider is kept and
    // surfaces as a NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DashboardFragment> create(Provider<DashboardPresenter> presenterProvider, Provider<KidsGalleryAdapter> adapterProvider) {  
      return new DashboardFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.dashboardPresenter = presenterProvider.get();
    // If the presenter provider throws, this line never runs and the adapter field keeps whatever
    // it held.
    instance.kidsAdapter = adapterProvider.get();
  }

  /**
   * No null check here: with a null fragment the provider's get still runs, and only the field
   * write then throws NullPointerException.
   */
  public static void injectPresenter(DashboardFragment instance, Provider<DashboardPresenter> presenterProvider) {
    instance.dashboardPresenter = presenterProvider.get();
  }

  public static void injectKidsAdapter(DashboardFragment instance, Provider<KidsGalleryAdapter> adapterProvider) {
    instance.kidsAdapter = adapterProvider.get();
  }
}
