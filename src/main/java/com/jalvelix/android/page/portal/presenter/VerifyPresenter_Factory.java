/*
 * Creates a VerifyPresenter on each get call from the UserApi and lifecycle providers, then runs
 * the members injector over it before returning it; create is a static shortcut to the
 * constructor.
 */
package com.jalvelix.android.page.portal.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class VerifyPresenter_Factory implements Factory<VerifyPresenter> {
  private final MembersInjector<VerifyPresenter> membersInjector;
  private final Provider<UserApi> accountModelProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public VerifyPresenter_Factory(
      MembersInjector<VerifyPresenter> membersInjector,
      Provider<UserApi> accountModelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise a null is
    // stored and the failure surfaces in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountModelProvider != null;
    this.accountModelProvider = accountModelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public VerifyPresenter get() {
    // Both providers are asked again on every call, so each call returns a new presenter, and its
    // members are injected only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VerifyPresenter(accountModelProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<VerifyPresenter> create(
      MembersInjector<VerifyPresenter> membersInjector,
      Provider<UserApi> accountModelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new VerifyPresenter_Factory(membersInjector, accountModelProvider, lifecycleProvider);
  }
}
