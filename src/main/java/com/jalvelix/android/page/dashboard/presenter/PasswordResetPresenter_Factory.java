/*
 * Dagger factory for PasswordResetPresenter. Each get() reads the lifecycle provider and then the
 * UserApi provider, builds a new presenter with them, and runs members injection on it before
 * returning it. create is a static route to the same constructor.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordResetPresenter_Factory implements Factory<PasswordResetPresenter> {
  private final MembersInjector<PasswordResetPresenter> membersInjector;
  /**
   * This field is a Provider that yields the fragment lifecycle provider, and it is read on every
   * get().
   */
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<UserApi> apiServiceProvider;

  public PasswordResetPresenter_Factory(
      MembersInjector<PasswordResetPresenter> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<UserApi> apiServiceProvider) {
    // These null checks exist only when assertions are enabled; otherwise a null argument is
    // stored and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PasswordResetPresenter get() {
    // No instance is kept between calls; each get() returns a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PasswordResetPresenter(lifecycleProvider.get(), apiServiceProvider.get()));
  }

  public static Factory<PasswordResetPresenter> create(
      MembersInjector<PasswordResetPresenter> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<UserApi> apiServiceProvider) {
    return new PasswordResetPresenter_Factory(membersInjector, lifecycleProvider, apiServiceProvider);
  }
}
