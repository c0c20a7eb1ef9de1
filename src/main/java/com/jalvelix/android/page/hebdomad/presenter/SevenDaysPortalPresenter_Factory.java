/*
 * Supplies SevenDaysPortalPresenter instances to Dagger. The constructor or create stores one
 * members injector and two providers. Each get() then takes a TaskService and a lifecycle provider
 * from them, runs the presenter constructor, and passes the new object to the members injector.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import com.jalvelix.android.model.api.TaskService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new SevenDaysPortalPresenter on every get call.
 */
public final class SevenDaysPortalPresenter_Factory implements Factory<SevenDaysPortalPresenter> {
  private final MembersInjector<SevenDaysPortalPresenter> membersInjector;
  /**
   * Both providers are queried again on each get(), so each presenter receives whatever instances
   * the providers return at that moment.
   */
  private final Provider<TaskService> repositoryProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public SevenDaysPortalPresenter_Factory(MembersInjector<SevenDaysPortalPresenter> membersInjector, Provider<TaskService> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public SevenDaysPortalPresenter get() {
    // The constructor runs first with the fresh provider values, and injectMembers runs only
    // afterwards, so any injected members are still unset while the constructor executes.
    return MembersInjectors.injectMembers(membersInjector, new SevenDaysPortalPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<SevenDaysPortalPresenter> create(MembersInjector<SevenDaysPortalPresenter> membersInjector, Provider<TaskService> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
      return new SevenDaysPortalPresenter_Factory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
