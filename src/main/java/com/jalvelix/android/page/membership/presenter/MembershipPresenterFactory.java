/*
 * Supplies MembershipPresenter instances for dependency injection. get() pulls a UserApi and an
 * activity LifecycleProvider from their providers, constructs a new presenter, and applies the
 * members injector before returning it. Each call yields a fresh presenter. create() is a static
 * shortcut to the constructor.
 */
package com.jalvelix.android.page.membership.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class MembershipPresenterFactory implements Factory<MembershipPresenter> {
  private final MembersInjector<MembershipPresenter> membersInjector;

  private final Provider<UserApi> userServiceProvider;

  /**
   * Provides the activity lifecycle source the presenter binds its request to, so it ends at
   * DESTROY.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

  public MembershipPresenterFactory(
      MembersInjector<MembershipPresenter> membersInjector,
      Provider<UserApi> userServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  @Override
  public MembershipPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MembershipPresenter(userServiceProvider.get(), lifecycleProviderProvider.get()));
  }

  public static Factory<MembershipPresenter> create(
      MembersInjector<MembershipPresenter> membersInjector,
      Provider<UserApi> userServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    return new MembershipPresenterFactory(membersInjector, userServiceProvider, lifecycleProviderProvider);
  }
}
