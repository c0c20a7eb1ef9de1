/*
 * Fills two fields of a CheckInActivity, presenter and pageAdapter, from providers supplied once
 * at construction. injectMembers rejects a null activity and then sets both fields, presenter
 * first. The static injectPresenter and injectAdapter each set one field from a provider passed
 * with the call, and they skip the null check.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.CheckInPageAdapter;
import com.jalvelix.android.page.dashboard.presenter.CheckInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInActivityMembersInjector implements MembersInjector<CheckInActivity> {
  private final Provider<CheckInPresenter> presenterProvider;

  private final Provider<CheckInPageAdapter> adapterProvider;

  public CheckInActivityMembersInjector(
      Provider<CheckInPresenter> presenterProvider,
      Provider<CheckInPageAdapter> adapterProvider) {
    // These asserts are active only when Java assertions are enabled; otherwise a null provider
    // surfaces later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CheckInActivity instance) {
    // The activity is checked before either provider is asked, so a null target never triggers a
    // get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws, pageAdapter is left as it was.
    instance.presenter = presenterProvider.get();
    instance.pageAdapter = adapterProvider.get();
  }

  public static MembersInjector<CheckInActivity> create(
      Provider<CheckInPresenter> presenterProvider,
      Provider<CheckInPageAdapter> adapterProvider) {
    return new CheckInActivityMembersInjector(presenterProvider, adapterProvider);
  }

  public static void injectPresenter(CheckInActivity instance,
      Provider<CheckInPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(CheckInActivity instance,
      Provider<CheckInPageAdapter> adapterProvider) {
    instance.pageAdapter = adapterProvider.get();
  }
}
