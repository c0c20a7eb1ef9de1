/*
 * Dagger factory that builds a DashboardPresenter. On each get() it takes a repository and a
 * fragment lifecycle provider from the injected providers, calls the constructor, and then runs
 * members injection on the new presenter. Every call to get() therefore returns a new presenter.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.repo.UserCentralRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardPresenterFactory implements Factory<DashboardPresenter> {
  private final MembersInjector<DashboardPresenter> membersInjector;

  private final Provider<UserCentralRepository> repositoryProvider;

  private final Provider<LifecycleProvider<FragmentEvent>>
      lifecycleProviderProvider;

  public DashboardPresenterFactory(
      MembersInjector<DashboardPresenter> membersInjector,
      Provider<UserCentralRepository> repositoryProvider,
      Provider<LifecycleProvider<FragmentEvent>>
          lifecycleProviderProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  /**
   * The constructor receives its arguments first, and field injection through membersInjector runs
   * on the built instance afterwards.
   */
  @Override
  public DashboardPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DashboardPresenter(repositoryProvider.get(), lifecycleProviderProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<DashboardPresenter> create(
      MembersInjector<DashboardPresenter> membersInjector,
      Provider<UserCentralRepository> repositoryProvider,
      Provider<LifecycleProvider<FragmentEvent>>
          lifecycleProviderProvider) {
    return new DashboardPresenterFactory(
        membersInjector, repositoryProvider, lifecycleProviderProvider);
  }
}
