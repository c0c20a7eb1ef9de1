/*
 * Fills the presenter field of an AboutAppActivity from a VersionUpdatePresenter provider that the
 * injector keeps for its whole lifetime. An injector is built through create, then injectMembers
 * is called once for each activity. The static injectPresenter makes the same assignment without
 * an injector object and does not check the activity for null.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.VersionUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAppActivityMembersInjector implements MembersInjector<AboutAppActivity> {
  private final Provider<VersionUpdatePresenter> presenterProvider;

  public AboutAppActivityMembersInjector(Provider<VersionUpdatePresenter> presenterProvider) {
    // This assert runs only when Java assertions are enabled; without them a null provider is
    // stored and fails at the first get call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AboutAppActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AboutAppActivity> create(
      Provider<VersionUpdatePresenter> presenterProvider) {
    return new AboutAppActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(AboutAppActivity instance,
      Provider<VersionUpdatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
