/*
 * Dagger factory for FootprintPresenter. It takes an activity lifecycle provider and a UserApi
 * provider, builds a new presenter from both on each get, and runs members injection on the
 * result. Arguments are passed lifecycle first and API second, matching the presenter
 * constructor's order.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class FootprintPresenter_Factory implements Factory<FootprintPresenter> {
  private final MembersInjector<FootprintPresenter> membersInjector;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;
  private final Provider<UserApi> apiServiceProvider;

  @SuppressWarnings(value = "unchecked")
  @Override
  public FootprintPresenter get() {
    return createPresenter();
  }

  public FootprintPresenter_Factory(
      MembersInjector<FootprintPresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<UserApi> apiServiceProvider) {
    // These checks reject null providers only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public FootprintPresenter createPresenter() {
    // Each call pulls from both providers and constructs a distinct presenter. A caller that needs
    // one shared instance must keep the returned object itself.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FootprintPresenter(lifecycleProviderProvider.get(), apiServiceProvider.get()));
  }

  public static Factory<FootprintPresenter> create(
      MembersInjector<FootprintPresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<UserApi> apiServiceProvider) {
    return new FootprintPresenter_Factory(
        membersInjector, lifecycleProviderProvider, apiServiceProvider);
  }
}
