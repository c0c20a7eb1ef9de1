/*
 * Builds SearchTalentPresenter instances for dependency injection. Each get() takes a
 * SearchService and a fragment LifecycleProvider from their providers, constructs the presenter,
 * and then applies the members injector. The static create method wraps the three providers into a
 * factory.
 */
package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.model.api.SearchService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchTalentPresenterFactory implements Factory<SearchTalentPresenter> {
  private final MembersInjector<SearchTalentPresenter> membersInjector;
  private final Provider<SearchService> repositoryProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  
  public SearchTalentPresenterFactory(
      MembersInjector<SearchTalentPresenter> membersInjector,
      Provider<SearchService> repositoryProvider, 
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider is stored and fails
    // only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public SearchTalentPresenter get() {  
    // The providers are called on every get(), so their scoping decides whether presenters share
    // instances.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchTalentPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<SearchTalentPresenter> create(
      MembersInjector<SearchTalentPresenter> membersInjector,
      Provider<SearchService> repositoryProvider, 
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {  
    return new SearchTalentPresenterFactory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
