/*
 * Dagger factory for DiscoveryPresenter. Each get() constructs a new instance from the current
 * lifecycle and HomeService providers and passes it through the members injector before returning
 * it. The static create method wraps the three providers in a new factory.
 */
package com.jalvelix.android.page.home.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.jalvelix.android.model.api.HomeService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticlePresenterFactory implements Factory<DiscoveryPresenter> {
  private final MembersInjector<DiscoveryPresenter> membersInjector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<HomeService> repository;

  public ArticlePresenterFactory(
          MembersInjector<DiscoveryPresenter> membersInjector,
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
  public DiscoveryPresenter get() {
    // A new presenter is built on every call, with no caching.
    return MembersInjectors.injectMembers(membersInjector, new DiscoveryPresenter(lifecycleProvider.get(), repository.get()));
  }

  public static Factory<DiscoveryPresenter> create(
          MembersInjector<DiscoveryPresenter> membersInjector,
          Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
          Provider<HomeService> repository) {
    return new ArticlePresenterFactory(membersInjector, lifecycleProvider, repository);
  }
}
