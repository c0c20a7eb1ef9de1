/*
 * Dagger factory that builds a new CoursesPresenter on every get. It passes a fresh value from the
 * UserApi provider to the constructor, then runs members injection on the new instance. create is
 * the static way to obtain the factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;

import javax.inject.Provider;

/**
 * Builds CoursesPresenter from its user service provider, then runs members injection on the
 * new instance.
 */
public final class CoursesPresenter_Factory implements Factory<CoursesPresenter> {
  private final MembersInjector<CoursesPresenter> membersInjector;
  /**
   * Asked again on every get, so the presenter gets whatever the provider supplies at that moment.
   */
  private final Provider<UserApi> apiServiceProvider;

  public CoursesPresenter_Factory(
      MembersInjector<CoursesPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CoursesPresenter get() {
    // The constructor runs first, so fields filled by members injection are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new CoursesPresenter(apiServiceProvider.get()));
  }

  public static Factory<CoursesPresenter> create(
      MembersInjector<CoursesPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    // Same as calling the constructor, typed as the Factory interface.
    return new CoursesPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
