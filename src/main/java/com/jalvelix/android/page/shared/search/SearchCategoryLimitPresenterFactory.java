/*
 * Dagger factory for SearchCategoryLimitPresenter. The static create() keeps a members injector, a
 * SearchService provider and an activity LifecycleProvider provider. Each get() builds a new
 * presenter from one value of each provider and then runs the members injector on that instance
 * before returning it.
 */
package com.jalvelix.android.page.shared.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.SearchService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class SearchCategoryLimitPresenterFactory implements Factory<SearchCategoryLimitPresenter>  {
  private final MembersInjector<SearchCategoryLimitPresenter> membersInjector;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public SearchCategoryLimitPresenterFactory(
      MembersInjector<SearchCategoryLimitPresenter> membersInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // None of the collaborators may be null. The asserts check this only when assertions are
    // enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;  
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public SearchCategoryLimitPresenter get() {
    // Constructor injection happens first and member injection second. Each call yields a separate
    // presenter, so paging state is never shared between instances made by this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchCategoryLimitPresenter(searchServiceProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<SearchCategoryLimitPresenter> create(
      MembersInjector<SearchCategoryLimitPresenter> membersInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new SearchCategoryLimitPresenterFactory(membersInjector, searchServiceProvider, lifecycleProvider);
  }
}
