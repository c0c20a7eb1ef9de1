/*
 * Supplies PrivilegeDetailsActivity's single injectable field, privilegePresenter, from a Dagger
 * provider. injectMembers and the static injectPresenter each call get() once and assign the
 * result directly.
 */
package com.jalvelix.android.page.membership;

import com.jalvelix.android.page.membership.presenter.PrivilegePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivilegeDetailsActivity_MembersInjector
    implements MembersInjector<PrivilegeDetailsActivity> {
  private final Provider<PrivilegePresenter> presenterProvider;

  public PrivilegeDetailsActivity_MembersInjector(Provider<PrivilegePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivilegeDetailsActivity> create(
      Provider<PrivilegePresenter> presenterProvider) {
    return new PrivilegeDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivilegeDetailsActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is used; the
    // constructor assert checks the provider only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.privilegePresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PrivilegeDetailsActivity instance, Provider<PrivilegePresenter> presenterProvider) {
    instance.privilegePresenter = presenterProvider.get();
  }
}
