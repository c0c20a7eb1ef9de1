/*
 * Builds FeaturedDiscoursePresenter instances for dependency injection. Each get() takes a
 * ThematicApi and an activity LifecycleProvider from their providers, calls the package-private
 * constructor, and then runs the result through the members injector. The static create method
 * wraps three providers into a factory, and the constructor only stores them.
 */
package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.model.api.ThematicApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeaturedDiscoursePresenterFactory implements Factory<FeaturedDiscoursePresenter> {
  private final MembersInjector<FeaturedDiscoursePresenter> membersInjector;
  private final Provider<ThematicApi> serviceProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  
  public FeaturedDiscoursePresenterFactory(
      MembersInjector<FeaturedDiscoursePresenter> membersInjector,
      Provider<ThematicApi> serviceProvider, 
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null service or
    // lifecycle provider is stored, and the failure only appears when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public FeaturedDiscoursePresenter get() {  
    // The providers are asked on every call, so whether presenters share a service or lifecycle
    // depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeaturedDiscoursePresenter(serviceProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<FeaturedDiscoursePresenter> create(
      MembersInjector<FeaturedDiscoursePresenter> membersInjector,
      Provider<ThematicApi> serviceProvider, 
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new FeaturedDiscoursePresenterFactory(membersInjector, serviceProvider, lifecycleProvider);
  }
}
