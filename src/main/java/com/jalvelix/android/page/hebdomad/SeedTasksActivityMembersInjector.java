/*
 * Dagger members injector for SeedTasksActivity that fills its presenter field with a
 * NewbieReminderPresenter and its adapter field with a SeedTaskAdapter. Providers are fixed at
 * construction, and injectMembers calls each provider's get() once per activity, presenter first.
 * The static helpers let either field be set on its own.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.page.hebdomad.adapter.SeedTaskAdapter;
import com.jalvelix.android.page.hebdomad.presenter.NewbieReminderPresenter;

import javax.inject.Provider;

public final class SeedTasksActivityMembersInjector implements dagger.MembersInjector<SeedTasksActivity> {
  private final Provider<NewbieReminderPresenter> componentProvider;

  private final Provider<SeedTaskAdapter> adapterProvider;

  public SeedTasksActivityMembersInjector(Provider<NewbieReminderPresenter> componentProvider, Provider<SeedTaskAdapter> adapterProvider) {  
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<SeedTasksActivity> create(Provider<NewbieReminderPresenter> componentProvider, Provider<SeedTaskAdapter> adapterProvider) {  
      return new SeedTasksActivityMembersInjector(componentProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SeedTasksActivity instance) {  
    // A null activity is rejected before any provider is asked for a value, so no presenter or
    // adapter is obtained for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = componentProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectComponent(SeedTasksActivity instance, Provider<NewbieReminderPresenter> componentProvider) {
    instance.presenter = componentProvider.get();
  }

  public static void injectAdapter(SeedTasksActivity instance, Provider<SeedTaskAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
