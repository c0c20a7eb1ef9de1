package com.jalvelix.android.page.hebdomad.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.TaskService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

/**
 * Builds a new SevenDaysPresenter2 on each get(), taking fresh values from both providers.
 */
public final class SevenDaysPresenter_Factory implements Factory<SevenDaysPresenter2> {
  private final MembersInjector<SevenDaysPresenter2> membersInjector;
  private final Provider<TaskService> repositoryProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public SevenDaysPresenter_Factory(
      MembersInjector<SevenDaysPresenter2> membersInjector,
      Provider<TaskService> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These checks run only when assertions are enabled; otherwise null providers fail later, in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public SevenDaysPresenter2 get() {
    // Members injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new SevenDaysPresenter2(
        repositoryProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<SevenDaysPresenter2> create(
      MembersInjector<SevenDaysPresenter2> membersInjector,
      Provider<TaskService> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new SevenDaysPresenter_Factory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
