/*
 * Dagger factory for TabsPresenter. Each get() constructs a new presenter from the current
 * lifecycle and HomeService providers and runs the members injector on it before returning it. The
 * static create method wraps the three providers in a new factory.
 */
package com.jalvelix.android.page.home.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.jalvelix.android.model.api.HomeService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TabsPresenterFactory implements Factory<TabsPresenter> {
  private final MembersInjector<TabsPresenter> membersInjector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<HomeService> repository;

  public TabsPresenterFactory(
      MembersInjector<TabsPresenter> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeService> repository) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and throws NullPointerException once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public TabsPresenter get() {
    // A fresh presenter is made on every call, so its tabs list starts out empty.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TabsPresenter(lifecycleProvider.get(), repository.get()));
  }

  public static Factory<TabsPresenter> create(
      MembersInjector<TabsPresenter> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeService> repository) {
    return new TabsPresenterFactory(membersInjector, lifecycleProvider, repository);
  }
}
