/*
 * Dagger factory that builds a FavorsPresenter from a UserApi provider and a fragment lifecycle
 * provider, then runs members injection on it. Both get and newInstance construct a new presenter
 * on every call, pulling values from both providers each time. The static create method wires the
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

public final class FavorsPresenter_Factory implements Factory<FavorsPresenter> {
  private final MembersInjector<FavorsPresenter> membersInjector;
  private final Provider<UserApi> apiServiceProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider;

  @SuppressWarnings(value = "unchecked")
  @Override
  public FavorsPresenter get() {
    // Delegates to newInstance, so each get yields a distinct presenter object.
    return newInstance();
  }

  public FavorsPresenter_Factory(
      MembersInjector<FavorsPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored and fails later, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  public FavorsPresenter newInstance() {
    // injectMembers applies the injector's field and method injection to the new presenter and
    // returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FavorsPresenter(apiServiceProvider.get(), lifecycleProviderProvider.get()));
  }

  public static Factory<FavorsPresenter> create(
      MembersInjector<FavorsPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider) {
    return new FavorsPresenter_Factory(
        membersInjector, apiServiceProvider, lifecycleProviderProvider);
  }
}
