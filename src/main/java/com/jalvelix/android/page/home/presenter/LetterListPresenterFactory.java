/*
 * Supplies LetterListPresenter instances for Dagger from a fragment lifecycle provider and a
 * LetterService. get() constructs the presenter with fresh provider results and then runs member
 * injection on it before returning it.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.LetterService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LetterListPresenterFactory implements Factory<LetterListPresenter> {
  private final MembersInjector<LetterListPresenter> injector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<LetterService> modelProvider;

  public LetterListPresenterFactory(
      MembersInjector<LetterListPresenter> injector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<LetterService> modelProvider) {
    // Assert-based null checks only apply when assertions are enabled; otherwise a null provider
    // fails only when get() calls it.
    assert injector != null;
    this.injector = injector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LetterListPresenter get() {
    // The constructor receives the lifecycle provider first and then the service, matching the
    // presenter's injected constructor.
    return MembersInjectors.injectMembers(injector, new LetterListPresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  public static Factory<LetterListPresenter> create(
      MembersInjector<LetterListPresenter> injector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<LetterService> modelProvider) {
    return new LetterListPresenterFactory(injector, lifecycleProvider, modelProvider);
  }
}
