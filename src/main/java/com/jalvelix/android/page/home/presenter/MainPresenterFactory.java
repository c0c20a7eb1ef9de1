/*
 * Builds MainPresenter instances for dependency injection. Each get() takes a fresh lifecycle
 * provider and HomeService from the providers, passes them to the package-private constructor,
 * then runs member injection on the new presenter.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<HomeService> homeRepository;

  public MainPresenterFactory(MembersInjector<MainPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<HomeService> homeRepository) {
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert homeRepository != null;
    this.homeRepository = homeRepository;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
    membersInjector, 
    new MainPresenter(
    lifecycleProvider.get(), 
    homeRepository.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory; no presenter is created
   * until get() is called.
   */
  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<HomeService> homeRepository) {
    return new MainPresenterFactory(membersInjector, lifecycleProvider, homeRepository);
  }
}
