/*
 * Supplies WholeCommentsPresenter instances to Dagger, reading a CourseService and an activity
 * LifecycleProvider from their providers on each call and passing them to the constructor in that
 * order. The static create method is the entry point for building the factory from the three
 * providers.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new WholeCommentsPresenter on every get() call, with nothing cached,
 * then fills its injected members.
 */
public final class WholeCommentsPresenterFactory implements Factory<WholeCommentsPresenter> {
  private final MembersInjector<WholeCommentsPresenter> membersInjector;

  private final Provider<CourseService> modelProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public WholeCommentsPresenterFactory(
      MembersInjector<WholeCommentsPresenter> membersInjector,
      Provider<CourseService> modelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // The asserts check the providers only when assertions are enabled; otherwise a null provider
    // is found only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public WholeCommentsPresenter get() {
    // The members injector runs on the constructed presenter, so fields it fills are still unset
    // inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WholeCommentsPresenter(modelProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<WholeCommentsPresenter> create(
      MembersInjector<WholeCommentsPresenter> membersInjector,
      Provider<CourseService> modelProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new WholeCommentsPresenterFactory(
        membersInjector, modelProvider, lifecycleProvider);
  }
}
