/*
 * Builds VoteDetailsPresenter objects for Dagger. Each get() pulls a HomeRepository and an
 * activity LifecycleProvider from the stored providers, passes them to the constructor in that
 * order and then runs the members injector on the new presenter. Nothing is cached between calls.
 * create() is a static wrapper around the constructor.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.repo.HomeRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new VoteDetailsPresenter on every get call.
 */
public final class VoteDetailsPresenter_Factory implements Factory<VoteDetailsPresenter> {
  private final MembersInjector<VoteDetailsPresenter> membersInjector;
  /**
   * Supplies the repository the presenter is constructed with, asked again on each get().
   */
  private final Provider<HomeRepository> repositoryProvider;
  /**
   * An activity lifecycle, unlike the fragment lifecycle used by the recommend presenters'
   * factories.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public VoteDetailsPresenter_Factory(MembersInjector<VoteDetailsPresenter> membersInjector, Provider<HomeRepository> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public VoteDetailsPresenter get() {
    // The repository comes before the lifecycle to match the constructor; member injection runs
    // after construction, so injected fields are unset while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new VoteDetailsPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor, in the same order.
   */
  public static Factory<VoteDetailsPresenter> create(MembersInjector<VoteDetailsPresenter> membersInjector, Provider<HomeRepository> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
      return new VoteDetailsPresenter_Factory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
