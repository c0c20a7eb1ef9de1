/*
 * A Dagger factory that builds a new ChangePasswordPresenter on each get. It asks its providers
 * for a fragment lifecycle provider and a UserApi, passes both to the constructor, and then runs
 * the members injector on the new instance.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> memberInjector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<UserApi> accountModelProvider;

  public ChangePasswordPresenterFactory(
      MembersInjector<ChangePasswordPresenter> memberInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<UserApi> accountModelProvider) {
    // assert statements run only when assertions are enabled, so at runtime these do not act as
    // null checks.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert accountModelProvider != null;
    this.accountModelProvider = accountModelProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Nothing is cached: each call builds a new presenter and asks both providers again.
    return createPresenter();
  }

  public ChangePasswordPresenter createPresenter() {
    // The constructor runs first and member injection second, so injected fields are not yet set
    // while the constructor body runs.
    return MembersInjectors.injectMembers(
            memberInjector,
            new ChangePasswordPresenter(lifecycleProvider.get(), accountModelProvider.get()));
  }

  /**
   * Builds the same factory as the constructor but returns it typed as Factory.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> memberInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<UserApi> accountModelProvider) {
    return new ChangePasswordPresenterFactory(memberInjector, lifecycleProvider, accountModelProvider);
  }
}
