/*
 * Supplies RecommendPresenter instances for Dagger from providers of a Context, a fragment
 * lifecycle provider and a HomeService. get() constructs the presenter from fresh provider results
 * and then applies member injection. Unlike the other presenter factories here, it also passes a
 * Context, which the presenter uses for navigation and for starting the task service.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Context;

import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> injector;
  private final Provider<Context> contextProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<HomeService> modelProvider;

  public RecommendPresenterFactory(
      MembersInjector<RecommendPresenter> injector,
      Provider<Context> contextProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeService> modelProvider) {
    // All four checks are asserts, so they only guard against null when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendPresenter get() {
    // The argument order must match the presenter constructor: context, lifecycle provider, then
    // service.
    return MembersInjectors.injectMembers(injector, new RecommendPresenter(contextProvider.get(), lifecycleProvider.get(), modelProvider.get()));
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> injector,
      Provider<Context> contextProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeService> modelProvider) {
    return new RecommendPresenterFactory(injector, contextProvider, lifecycleProvider, modelProvider);
  }
}
