/*
 * Fills three fields of a UserPointActivity. The field presenter receives a UserPointModule,
 * adapter a UserPointCouponsAdapter and taskAdapter a RewardItemAdapter, each from its own
 * provider held by the injector. create builds the injector, and injectMembers sets the three
 * fields in that order.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.RewardItemAdapter;
import com.jalvelix.android.page.dashboard.adapter.UserPointCouponsAdapter;
import com.jalvelix.android.page.dashboard.presenter.UserPointModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPointActivityMembersInjector implements MembersInjector<UserPointActivity> {
  private final Provider<UserPointModule> presenterProvider;

  private final Provider<UserPointCouponsAdapter> adapterProvider;

  private final Provider<RewardItemAdapter> taskAdapterProvider;

  public UserPointActivityMembersInjector(
      Provider<UserPointModule> presenterProvider,
      Provider<UserPointCouponsAdapter> adapterProvider,
      Provider<RewardItemAdapter> taskAdapterProvider) {
    // These asserts are enforced only with Java assertions enabled; otherwise a null provider
    // fails at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert taskAdapterProvider != null;
    this.taskAdapterProvider = taskAdapterProvider;
  }

  @Override
  public void injectMembers(UserPointActivity instance) {
    // Refuses a null activity before any of the three providers is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields after it keep their previous values.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.taskAdapter = taskAdapterProvider.get();
  }

  public static MembersInjector<UserPointActivity> create(
      Provider<UserPointModule> presenterProvider,
      Provider<UserPointCouponsAdapter> adapterProvider,
      Provider<RewardItemAdapter> taskAdapterProvider) {
    return new UserPointActivityMembersInjector(presenterProvider, adapterProvider, taskAdapterProvider);
  }
}
