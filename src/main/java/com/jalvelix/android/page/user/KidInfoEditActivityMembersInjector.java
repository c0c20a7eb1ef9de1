/*
 * Dagger members injector that sets KidInfoEditActivity.mPresenter from a provider. injectMembers
 * rejects a null activity with a NullPointerException before assigning. The static injectPresenter
 * makes the same assignment with no null check. Each call asks the provider anew, so whether
 * activities share one presenter depends on that provider's scope.
 */
package com.jalvelix.android.page.user;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.jalvelix.android.page.user.presenter.KidInfoPresenter;

public final class KidInfoEditActivityMembersInjector implements MembersInjector<KidInfoEditActivity> {
  private final Provider<KidInfoPresenter> presenterProvider;

  public KidInfoEditActivityMembersInjector(Provider<KidInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KidInfoEditActivity> create(Provider<KidInfoPresenter> presenterProvider) {
    return new KidInfoEditActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KidInfoEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(KidInfoEditActivity instance, Provider<KidInfoPresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
