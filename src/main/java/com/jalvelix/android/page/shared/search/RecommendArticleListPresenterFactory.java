/*
 * Dagger factory for RecommendArticleListPresenter. create() stores a members injector and
 * providers for the DiscourseService and the activity LifecycleProvider. Each get() builds a new
 * presenter from one value of each provider and passes it through the members injector before
 * handing it out.
 */
package com.jalvelix.android.page.shared.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.DiscourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class RecommendArticleListPresenterFactory implements Factory<RecommendArticleListPresenter>  {
  private final MembersInjector<RecommendArticleListPresenter> membersInjector;

  private final Provider<DiscourseService> discourseServiceProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public RecommendArticleListPresenterFactory(
      MembersInjector<RecommendArticleListPresenter> membersInjector,
      Provider<DiscourseService> discourseServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // The three collaborators must be non-null. The asserts enforce this only when assertions are
    // enabled, so the fields are assigned without further checks.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert discourseServiceProvider != null;
    this.discourseServiceProvider = discourseServiceProvider;  
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RecommendArticleListPresenter get() {
    // A new presenter is created on every call. Constructor arguments come first, and members are
    // injected afterwards on the constructed instance, which is then returned.
    return MembersInjectors.injectMembers(
        membersInjector, new RecommendArticleListPresenter(discourseServiceProvider.get(), lifecycleProvider.get()));
  }

  /**
   * This is the usual entry point; it does nothing beyond calling the constructor.
   */
  public static Factory<RecommendArticleListPresenter> create(
      MembersInjector<RecommendArticleListPresenter> membersInjector,
      Provider<DiscourseService> discourseServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new RecommendArticleListPresenterFactory(membersInjector, discourseServiceProvider, lifecycleProvider);
  }
}
