/*
 * Dagger members injector that sets AppDurationService's appComponent field from a provider. It
 * does this either through an instance made by create or through the static injectMembers helper,
 * and each injection calls the provider's get again.
 */
package com.jalvelix.android.component.service;

import com.jalvelix.android.component.service.presenter.ProveAlivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDurationServiceMembersInjector implements MembersInjector<AppDurationService> {
  private final Provider<ProveAlivePresenter> appComponentProvider;

  public AppDurationServiceMembersInjector(Provider<ProveAlivePresenter> appComponentProvider) {
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public void injectMembers(AppDurationService instance) {
    // A null target is rejected with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appComponentProvider.get();
  }

  public static MembersInjector<AppDurationService> create(
      Provider<ProveAlivePresenter> appComponentProvider) {
    return new AppDurationServiceMembersInjector(appComponentProvider);
  }

  /**
   * This static variant has no null check, so a null instance fails only when the field is
   * written.
   */
  public static void injectMembers(
      AppDurationService instance, Provider<ProveAlivePresenter> appComponentProvider) {
    instance.appComponent = appComponentProvider.get();
  }
}
