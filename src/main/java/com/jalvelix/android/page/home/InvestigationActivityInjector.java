/*
 * Implements Dagger's MembersInjector for InvestigationActivity. It keeps one Provider of
 * InvestigationPresenter, and each injection assigns a value from it to the activity's mPresenter
 * field.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.InvestigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestigationActivityInjector implements MembersInjector<InvestigationActivity> {
  private final Provider<InvestigationPresenter> presenterProvider;

  /**
   * The assert only takes effect when Java assertions are enabled.
   */
  public InvestigationActivityInjector(Provider<InvestigationPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvestigationActivity> create(Provider<InvestigationPresenter> presenterProvider) {  
      return new InvestigationActivityInjector(presenterProvider);
  }

  /**
   * A null activity throws NullPointerException before the provider is used. Otherwise, get() is
   * called once per injection.
   */
  @Override
  public void injectMembers(InvestigationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Static variant that takes the provider as an argument and skips the null check on the
   * activity.
   */
  public static void injectPresenter44(InvestigationActivity instance, Provider<InvestigationPresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
