/*
 * Creates TaskPresenter instances for dependency injection. createPresenter, also reached through
 * get(), builds a new presenter from the current lifecycle and repository provider values and then
 * runs the members injector on it. Nothing is cached, so every get() returns a fresh presenter.
 * create is a static wrapper around the constructor.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskPresenterFactory implements Factory {
  private final MembersInjector<TaskPresenter> presenterInjector;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<HomeService> repositoryProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public TaskPresenterFactory(
      MembersInjector<TaskPresenter> presenterInjector,
                  Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, 
                  Provider<HomeService> repositoryProvider) {
    
    // These assertions guard against null providers only when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public TaskPresenter createPresenter() {
    // Arguments follow TaskPresenter's constructor order, lifecycle value first and repository
    // second, and members are injected after construction.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new TaskPresenter(
                lifecycleProvider.get(), 
                repositoryProvider.get()));
  }

  public static Factory<TaskPresenter> create(
      MembersInjector<TaskPresenter> presenterInjector,
                  Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, 
                  Provider<HomeService> repositoryProvider) {
    return new TaskPresenterFactory(presenterInjector, lifecycleProvider, repositoryProvider);
  }
}
