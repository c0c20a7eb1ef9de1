/*
 * Sets the presenter28 field of SplashActivity from a provider. This happens either through the
 * MembersInjector that create() builds or through the static injectPresenter28 helper.
 */
package com.jalvelix.android.page.guide;

import dagger.MembersInjector;

import com.jalvelix.android.page.guide.presenter.SplashScreenPresenter;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashScreenPresenter> presenter28Provider;

  public SplashActivityInjector(Provider<SplashScreenPresenter> presenter28Provider) {
    assert presenter28Provider != null;
    this.presenter28Provider = presenter28Provider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The null check runs before the provider is touched, so a null activity fails with a clear
    // message and no presenter is obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before initPresenter, which attaches the view to this field.
    instance.presenter28 = presenter28Provider.get();
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashScreenPresenter> presenter28Provider) {
    return new SplashActivityInjector(presenter28Provider);
  }

  /**
   * Unlike injectMembers(), this skips the null check, so a null instance throws a plain
   * NullPointerException.
   */
  public static void injectPresenter28(SplashActivity instance, Provider<SplashScreenPresenter> presenter28Provider) {
    instance.presenter28 = presenter28Provider.get();
  }
}
