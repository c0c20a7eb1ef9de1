/*
 * Dagger-style factory that builds InvestigationPresenter instances. Each get call pulls a fresh
 * context, lifecycle provider and HomeService from its providers, calls the injected constructor
 * and then applies the members injector. The static create method wraps the constructor.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Context;

import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvestigationPresenterFactory implements Factory<InvestigationPresenter> {
  private final MembersInjector<InvestigationPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<HomeService> repositoryProvider;

  public InvestigationPresenterFactory(
      MembersInjector<InvestigationPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<HomeService> repositoryProvider) {
    // These assert statements run only when the JVM enables assertions, so a null provider may
    // otherwise go unnoticed until get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvestigationPresenter get() {
    // Constructor injection happens first and field injection second. The instance is not cached,
    // so each call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InvestigationPresenter(
            contextProvider.get(), lifecycleProvider.get(), repositoryProvider.get()));
  }

  public static Factory<InvestigationPresenter> create(
      MembersInjector<InvestigationPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<HomeService> repositoryProvider) {
    return new InvestigationPresenterFactory(
        membersInjector, contextProvider, lifecycleProvider, repositoryProvider);
  }
}
