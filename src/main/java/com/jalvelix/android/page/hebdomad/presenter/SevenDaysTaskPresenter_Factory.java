/*
 * Dagger factory for the presenter. Each get() builds an instance through its package-private
 * injected constructor, then hands it to the members injector so field or method injection runs on
 * the new object. The static create method is what Dagger's generated component code uses to
 * obtain this factory.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.TaskService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

/**
 * Builds a new SevenDaysTaskPresenter on each get(), taking fresh values from both providers.
 */
public final class SevenDaysTaskPresenter_Factory implements Factory<SevenDaysTaskPresenter> {
  private final MembersInjector<SevenDaysTaskPresenter> membersInjector;
  private final Provider<TaskService> repositoryProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public SevenDaysTaskPresenter_Factory(
      MembersInjector<SevenDaysTaskPresenter> membersInjector,
      Provider<TaskService> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise null arguments are
    // stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public SevenDaysTaskPresenter get() {
    // The constructor runs before members injection, so injected members are not yet set while the
    // constructor executes.
    return MembersInjectors.injectMembers(membersInjector, new SevenDaysTaskPresenter(
        repositoryProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<SevenDaysTaskPresenter> create(
      MembersInjector<SevenDaysTaskPresenter> membersInjector,
      Provider<TaskService> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new SevenDaysTaskPresenter_Factory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
