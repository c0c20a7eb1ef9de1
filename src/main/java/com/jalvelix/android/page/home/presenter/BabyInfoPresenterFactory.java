/*
 * Builds BabyInfoPresenter instances for injection. Each get or createPresenter call pulls a fresh
 * UserApi and lifecycle provider from the stored providers. It then constructs the presenter and
 * runs the members injector on it before returning it.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BabyInfoPresenterFactory implements Factory<BabyInfoPresenter> {
  private final MembersInjector<BabyInfoPresenter> membersInjector;
  private final Provider<UserApi> repositoryProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  @Override
  public BabyInfoPresenter get() {
    return createPresenter();
  }

  public BabyInfoPresenterFactory(
      MembersInjector<BabyInfoPresenter> membersInjector,
      Provider<UserApi> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise a null is
    // stored and fails on first use in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public BabyInfoPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BabyInfoPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that returns the same object as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<BabyInfoPresenter> create(
      MembersInjector<BabyInfoPresenter> membersInjector,
      Provider<UserApi> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new BabyInfoPresenterFactory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
