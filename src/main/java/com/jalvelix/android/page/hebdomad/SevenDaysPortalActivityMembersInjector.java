/*
 * Dagger members injector for SevenDaysPortalActivity, the activity that HebdomadComponent's
 * inject method targets. injectMembers puts a SevenDaysPortalPresenter into presenter and a
 * SevenDaysPortalTaskAdapter into taskAdapter, with one get() call each. The static helpers set a
 * single field from a provider passed in.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.page.hebdomad.adapter.SevenDaysPortalTaskAdapter;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPortalPresenter;

import javax.inject.Provider;

public final class SevenDaysPortalActivityMembersInjector implements dagger.MembersInjector<SevenDaysPortalActivity> {
  private final Provider<SevenDaysPortalPresenter> componentProvider;

  private final Provider<SevenDaysPortalTaskAdapter> adapterProvider;

  public SevenDaysPortalActivityMembersInjector(Provider<SevenDaysPortalPresenter> componentProvider, Provider<SevenDaysPortalTaskAdapter> adapterProvider) {  
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<SevenDaysPortalActivity> create(Provider<SevenDaysPortalPresenter> componentProvider, Provider<SevenDaysPortalTaskAdapter> adapterProvider) {  
      return new SevenDaysPortalActivityMembersInjector(componentProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SevenDaysPortalActivity instance) {  
    // A null activity is refused up front; with a non-null one the presenter is set first, so a
    // failing presenter provider leaves taskAdapter unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = componentProvider.get();
    instance.taskAdapter = adapterProvider.get();
  }

  /**
   * The static form does not check the activity for null, so a null one fails at the field write.
   */
  public static void injectComponent(SevenDaysPortalActivity instance, Provider<SevenDaysPortalPresenter> componentProvider) {
    instance.presenter = componentProvider.get();
  }

  public static void injectAdapter(SevenDaysPortalActivity instance, Provider<SevenDaysPortalTaskAdapter> adapterProvider) {
    instance.taskAdapter = adapterProvider.get();
  }
}
