package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;

import javax.inject.Provider;

/**
 * Builds UserCoursesPresenter from its user service provider, then runs members injection on the
 * new instance.
 */
public final class UserCoursesPresenter_Factory implements Factory<UserCoursesPresenter> {
  private final MembersInjector<UserCoursesPresenter> membersInjector;
  private final Provider<UserApi> apiServiceProvider;

  public UserCoursesPresenter_Factory(
      MembersInjector<UserCoursesPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserCoursesPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserCoursesPresenter(apiServiceProvider.get()));
  }

  public static Factory<UserCoursesPresenter> create(
      MembersInjector<UserCoursesPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    return new UserCoursesPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
