/*
 * Dagger members injector for FollowingActivity. Its adapter type, FollowingAdapter, comes from
 * the home page package. injectMembers asks the presenter provider and the adapter provider once
 * each and writes the results into the activity's package-visible fields. Whether the values are
 * shared or new on each call depends on the providers.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.FollowingPresenter;
import com.jalvelix.android.page.home.adapter.FollowingAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FollowingActivity's presenter and adapter fields from the providers.
 */
public final class FollowingActivity_MembersInjector implements MembersInjector<FollowingActivity> {
  private final Provider<FollowingPresenter> presenterProvider;

  private final Provider<FollowingAdapter> adapterProvider;

  public FollowingActivity_MembersInjector(
      Provider<FollowingPresenter> presenterProvider,
      Provider<FollowingAdapter> adapterProvider) {
    // Effective only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowingActivity> create(
      Provider<FollowingPresenter> presenterProvider,
      Provider<FollowingAdapter> adapterProvider) {
    return new FollowingActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FollowingActivity instance) {
    // A null activity is refused with an explicit exception before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
