/*
 * Builds CheckInPresenter instances from injected providers, then runs the members injector on
 * each new instance. Each get() goes through createPresenter, pulls fresh values from both
 * providers and returns a new presenter, so nothing is cached. The static create method wires the
 * three dependencies into a new factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInPresenterFactory implements Factory {
  private final MembersInjector<CheckInPresenter> presenterInjector;
  private final Provider<UserApi> repositoryProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CheckInPresenterFactory(
      MembersInjector<CheckInPresenter> presenterInjector,
                  Provider<UserApi> repositoryProvider, 
                  Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    
    // These null checks are Java assertions, so they only run when assertions are enabled on the
    // runtime.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public CheckInPresenter createPresenter() {
    // Constructor injection comes first, with provider values in the constructor's order of
    // repository then lifecycle; presenterInjector then injects fields or methods on the finished
    // object.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new CheckInPresenter(
                repositoryProvider.get(), 
                lifecycleProvider.get()));
  }

  public static Factory<CheckInPresenter> create(
      MembersInjector<CheckInPresenter> presenterInjector,
                  Provider<UserApi> repositoryProvider, 
                  Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new CheckInPresenterFactory(presenterInjector, repositoryProvider, lifecycleProvider);
  }
}
