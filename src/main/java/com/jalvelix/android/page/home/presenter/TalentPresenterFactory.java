/*
 * Builds TalentPresenter instances for injection. Each get or createPresenter call pulls a fresh
 * ContentRepository and fragment lifecycle provider from the stored providers. It then constructs
 * the presenter and applies the members injector before returning it.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.ContentRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TalentPresenterFactory implements Factory<TalentPresenter> {
  private final MembersInjector<TalentPresenter> membersInjector;
  private final Provider<ContentRepository> repositoryProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  @Override
  public TalentPresenter get() {
    return createPresenter();
  }

  public TalentPresenterFactory(
      MembersInjector<TalentPresenter> membersInjector,
      Provider<ContentRepository> repositoryProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise a null is
    // stored and fails on first use in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * A new presenter is built on every call, so callers that need one shared instance must keep it
   * themselves.
   */
  public TalentPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new TalentPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that returns the same object as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<TalentPresenter> create(
      MembersInjector<TalentPresenter> membersInjector,
      Provider<ContentRepository> repositoryProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new TalentPresenterFactory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
