/*
 * Builds SearchEntryPresenter instances for dependency injection. Each get() takes a SearchService
 * and an activity LifecycleProvider from their providers, constructs the presenter, and then runs
 * it through the members injector. The static create method wraps the three providers into a
 * factory.
 */
package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.model.api.SearchService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchResultPresenterFactory implements Factory<SearchEntryPresenter> {
  private final MembersInjector<SearchEntryPresenter> membersInjector;
  private final Provider<SearchService> serviceProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  
  public SearchResultPresenterFactory(
      MembersInjector<SearchEntryPresenter> membersInjector,
      Provider<SearchService> serviceProvider, 
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // These checks apply only when assertions are enabled. Otherwise a null provider is kept and
    // fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public SearchEntryPresenter get() {  
    // The providers are queried again on each call, so their scoping decides whether presenters
    // share dependencies.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchEntryPresenter(serviceProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<SearchEntryPresenter> create(
      MembersInjector<SearchEntryPresenter> membersInjector,
      Provider<SearchService> serviceProvider, 
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new SearchResultPresenterFactory(membersInjector, serviceProvider, lifecycleProvider);
  }
}
