/*
 * Fills presenter and adapter of a FavorsContentFragment from a FavorsPresenter provider and a
 * FavorsListAdapter provider. The injector is obtained through create and keeps both providers for
 * its lifetime. On each injectMembers call it asks each provider once, presenter first.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapter;
import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavorsContentFragmentMembersInjector implements MembersInjector<FavorsContentFragment> {
  private final Provider<FavorsPresenter> presenterProvider;

  private final Provider<FavorsListAdapter> adapterProvider;

  public FavorsContentFragmentMembersInjector(
      Provider<FavorsPresenter> presenterProvider,
      Provider<FavorsListAdapter> adapterProvider) {
    // The asserts guard only when Java assertions are enabled; otherwise a null provider throws at
    // its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(FavorsContentFragment instance) {
    // A null fragment is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<FavorsContentFragment> create(
      Provider<FavorsPresenter> presenterProvider,
      Provider<FavorsListAdapter> adapterProvider) {
    return new FavorsContentFragmentMembersInjector(presenterProvider, adapterProvider);
  }
}
