/*
 * Fills the presenter field of a PersonalDetailsActivity from a Provider, either through an
 * injector made by create or through the static injectPresenter helper.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailsActivityInjector implements MembersInjector<PersonalDetailsActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public PersonalDetailsActivityInjector(Provider<ProfilePresenter> presenterProvider) {  
    // Java runs assertions only when they are enabled at run time, so this check is skipped by
    // default.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalDetailsActivity> create(Provider<ProfilePresenter> presenterProvider) {  
      return new PersonalDetailsActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PersonalDetailsActivity instance, Provider<ProfilePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
