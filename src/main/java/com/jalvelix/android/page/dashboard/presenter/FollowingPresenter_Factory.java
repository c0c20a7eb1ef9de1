/*
 * Dagger factory for FollowingPresenter. Each get() reads the UserApi provider, calls the
 * package-private constructor, and passes the new presenter through the members injector before
 * returning it.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;

import javax.inject.Provider;

/**
 * Builds FollowingPresenter from its user service provider, then runs members injection on the
 * new instance.
 */
public final class FollowingPresenter_Factory implements Factory<FollowingPresenter> {
  private final MembersInjector<FollowingPresenter> membersInjector;
  private final Provider<UserApi> apiServiceProvider;

  public FollowingPresenter_Factory(
      MembersInjector<FollowingPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FollowingPresenter get() {
    // No instance is cached, so each call yields a presenter with its own page index starting at
    // 0.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowingPresenter(apiServiceProvider.get()));
  }

  public static Factory<FollowingPresenter> create(
      MembersInjector<FollowingPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    return new FollowingPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
