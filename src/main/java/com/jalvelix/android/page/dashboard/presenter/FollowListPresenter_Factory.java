/*
 * Dagger factory that builds a new FollowListPresenter on every get. It takes a fresh value from
 * each of its two providers, the UserApi and the activity lifecycle, and passes them to the
 * constructor. It then runs members injection on the finished instance. create is the static way
 * to obtain the factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

/**
 * Builds FollowListPresenter from its two providers, then runs members injection on the new
 * instance.
 */
public final class FollowListPresenter_Factory implements Factory<FollowListPresenter> {
  private final MembersInjector<FollowListPresenter> membersInjector;
  private final Provider<UserApi> apiServiceProvider;
  /**
   * Provides the activity lifecycle that the presenter binds its requests to.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

  public FollowListPresenter_Factory(
      MembersInjector<FollowListPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  @Override
  public FollowListPresenter get() {
    // Both providers are asked again on each call, and members injection runs after the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FollowListPresenter(apiServiceProvider.get(), lifecycleProviderProvider.get()));
  }

  public static Factory<FollowListPresenter> create(
      MembersInjector<FollowListPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    // Same as calling the constructor, typed as the Factory interface.
    return new FollowListPresenter_Factory(
        membersInjector, apiServiceProvider, lifecycleProviderProvider);
  }
}
