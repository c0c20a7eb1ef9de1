/*
 * Creates a LoginPresenter on each get call from the Retrofit and lifecycle providers, then runs
 * the members injector over it before returning it; create is a static shortcut to the
 * constructor.
 */
package com.jalvelix.android.page.portal.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call asks both providers again and returns a new presenter; members are injected after
    // construction, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter(retrofitProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new LoginPresenter_Factory(membersInjector, retrofitProvider, lifecycleProvider);
  }
}
