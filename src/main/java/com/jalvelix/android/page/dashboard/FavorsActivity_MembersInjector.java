/*
 * Dagger members injector for FavorsActivity. It holds a FavorsPresenter provider and a
 * FavorsListAdapter provider, and on each injectMembers call it asks both and assigns the results
 * to the activity's package-visible presenter and adapter fields. Whether repeated injection gives
 * fresh instances depends on the providers' bindings.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter;
import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FavorsActivity's presenter and adapter fields from the providers.
 */
public final class FavorsActivity_MembersInjector implements MembersInjector<FavorsActivity> {
  private final Provider<FavorsPresenter> presenterProvider;

  private final Provider<FavorsListAdapter> adapterProvider;

  public FavorsActivity_MembersInjector(
      Provider<FavorsPresenter> presenterProvider,
      Provider<FavorsListAdapter> adapterProvider) {
    // These asserts do nothing unless Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FavorsActivity> create(
      Provider<FavorsPresenter> presenterProvider,
      Provider<FavorsListAdapter> adapterProvider) {
    return new FavorsActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FavorsActivity instance) {
    // A null target throws before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
