/*
 * Fills the presenter field of a WelfareDetailsActivity from a RedeemPresenter provider kept by
 * the injector. injectMembers refuses a null activity before assigning. The static injectPresenter
 * makes the same assignment from a provider passed with the call and has no null check.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.RedeemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareDetailsActivityMembersInjector implements MembersInjector<WelfareDetailsActivity> {
  private final Provider<RedeemPresenter> presenterProvider;

  public WelfareDetailsActivityMembersInjector(
      Provider<RedeemPresenter> presenterProvider) {
    // Checked only with Java assertions enabled; a null provider otherwise fails at its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WelfareDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WelfareDetailsActivity> create(
      Provider<RedeemPresenter> presenterProvider) {
    return new WelfareDetailsActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(WelfareDetailsActivity instance,
      Provider<RedeemPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
