/*
 * Dagger factory that produces RedeemRecordPresenter instances. newInstance takes a UserApi and an
 * activity LifecycleProvider from their providers, calls the public constructor, then applies
 * member injection. get calls newInstance, so each request gets a new presenter.
 */
package com.jalvelix.android.page.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class RedeemRecordPresenterFactory implements Factory {
  private final MembersInjector<RedeemRecordPresenter> membersInjector;
  private final Provider<UserApi> redeemModelProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public RedeemRecordPresenterFactory(MembersInjector<RedeemRecordPresenter> membersInjector, Provider<UserApi> redeemModelProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // Asserts only check when assertions are enabled; a null provider otherwise surfaces at
    // newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert redeemModelProvider != null;
    this.redeemModelProvider = redeemModelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public RedeemRecordPresenter newInstance() {
    // Member injection runs after the constructor has received both provider values.
    return MembersInjectors.injectMembers(membersInjector, new RedeemRecordPresenter(redeemModelProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static Factory<RedeemRecordPresenter> create(MembersInjector<RedeemRecordPresenter> membersInjector, Provider<UserApi> redeemModelProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new RedeemRecordPresenterFactory(membersInjector, redeemModelProvider, lifecycleProvider);
  }
}
