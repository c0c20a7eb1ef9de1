/*
 * Dagger factory that builds a TalentFollowPresenter from a UserApi provider and a fragment
 * lifecycle provider, then runs members injection on it. get delegates to createPresenter, which
 * makes a new presenter from both providers on every call. The static create method wires the
 * three dependencies into a factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

public final class TalentFollowPresenter_Factory implements Factory<TalentFollowPresenter> {
  private final MembersInjector<TalentFollowPresenter> membersInjector;
  private final Provider<UserApi> apiServiceProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider;

  @SuppressWarnings(value = "unchecked")
  @Override
  public TalentFollowPresenter get() {
    return createPresenter();
  }

  public TalentFollowPresenter_Factory(
      MembersInjector<TalentFollowPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider) {
    // The null checks hold only with JVM assertions enabled. Otherwise a null provider surfaces
    // later, when createPresenter dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  public TalentFollowPresenter createPresenter() {
    // API first and lifecycle second, matching the presenter constructor. The result is the same
    // instance after members injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TalentFollowPresenter(apiServiceProvider.get(), lifecycleProviderProvider.get()));
  }

  public static Factory<TalentFollowPresenter> create(
      MembersInjector<TalentFollowPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider) {
    return new TalentFollowPresenter_Factory(
        membersInjector, apiServiceProvider, lifecycleProviderProvider);
  }
}
