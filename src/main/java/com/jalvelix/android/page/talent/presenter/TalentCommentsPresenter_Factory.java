/*
 * Supplies TalentCommentsPresenter instances. Each get() builds a new one from the current
 * repository and lifecycle providers, then runs membersInjector over it before returning it, so
 * callers never share an instance through this factory.
 */
package com.jalvelix.android.page.talent.presenter;

import com.jalvelix.android.model.api.ContentRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TalentCommentsPresenter on every get(), passing the repository before the
 * lifecycle provider to match the constructor order.
 */
public final class TalentCommentsPresenter_Factory implements Factory<TalentCommentsPresenter> {
  /**
   * Applied to each new presenter after its construction.
   */
  private final MembersInjector<TalentCommentsPresenter> membersInjector;
  private final Provider<ContentRepository> repositoryProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public TalentCommentsPresenter_Factory(
      MembersInjector<TalentCommentsPresenter> membersInjector,
      Provider<ContentRepository> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public TalentCommentsPresenter get() {
    // Each provider's get() is called again on every call, so the presenter receives whatever
    // those providers return at that moment.
    return MembersInjectors.injectMembers(membersInjector,
        new TalentCommentsPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<TalentCommentsPresenter> create(
      MembersInjector<TalentCommentsPresenter> membersInjector,
      Provider<ContentRepository> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new TalentCommentsPresenter_Factory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
