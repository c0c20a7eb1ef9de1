/*
 * Dagger members injector for FollowListActivity. It keeps a FollowListPresenter provider and a
 * TalentListAdapter provider. injectMembers takes one value from each and assigns them to the
 * activity's package-visible presenter and adapter fields, presenter first. Whether each injection
 * gets new objects is decided by the providers' bindings.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.TalentListAdapter;
import com.jalvelix.android.page.dashboard.presenter.FollowListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FollowListActivity's presenter and adapter fields from the providers.
 */
public final class FollowListActivity_MembersInjector implements MembersInjector<FollowListActivity> {
  private final Provider<FollowListPresenter> presenterProvider;

  private final Provider<TalentListAdapter> adapterProvider;

  public FollowListActivity_MembersInjector(
      Provider<FollowListPresenter> presenterProvider,
      Provider<TalentListAdapter> adapterProvider) {
    // These null checks take effect only with Java assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowListActivity> create(
      Provider<FollowListPresenter> presenterProvider,
      Provider<TalentListAdapter> adapterProvider) {
    return new FollowListActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FollowListActivity instance) {
    // Rejects a null activity with an explicit exception before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
