/*
 * Fills presenter and adapter of a FollowingTalentsFragment from a TalentFollowPresenter provider
 * and a FollowListAdapter provider. The injector is built through create and keeps both providers.
 * On each injectMembers call it asks each provider once, presenter first.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.FollowListAdapter;
import com.jalvelix.android.page.dashboard.presenter.TalentFollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingTalentsFragmentMembersInjector implements MembersInjector<FollowingTalentsFragment> {
  private final Provider<TalentFollowPresenter> presenterProvider;

  private final Provider<FollowListAdapter> adapterProvider;

  public FollowingTalentsFragmentMembersInjector(
      Provider<TalentFollowPresenter> presenterProvider,
      Provider<FollowListAdapter> adapterProvider) {
    // These asserts apply only with Java assertions enabled; otherwise a null provider is stored
    // and fails on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(FollowingTalentsFragment instance) {
    // Rejects a null fragment before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<FollowingTalentsFragment> create(
      Provider<TalentFollowPresenter> presenterProvider,
      Provider<FollowListAdapter> adapterProvider) {
    return new FollowingTalentsFragmentMembersInjector(presenterProvider, adapterProvider);
  }
}
