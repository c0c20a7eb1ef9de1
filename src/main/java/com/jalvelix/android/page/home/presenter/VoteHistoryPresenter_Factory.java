/*
 * Builds VoteHistoryPresenter objects for Dagger in the same way as the details factory. Each
 * get() takes a HomeRepository and an activity LifecycleProvider from the providers, constructs
 * the presenter with them in that order and fills its injected members before returning it. Every
 * call yields a new instance. create() forwards to the constructor.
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
 * Dagger factory that creates a new VoteHistoryPresenter on every get call.
 */
public final class VoteHistoryPresenter_Factory implements Factory<VoteHistoryPresenter> {
  private final MembersInjector<VoteHistoryPresenter> membersInjector;
  /**
   * Asked for a HomeRepository on every get(); whether calls share one depends on the provider's
   * scope.
   */
  private final Provider<HomeRepository> repositoryProvider;
  /**
   * Supplies the activity lifecycle passed as the second constructor argument.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public VoteHistoryPresenter_Factory(MembersInjector<VoteHistoryPresenter> membersInjector, Provider<HomeRepository> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public VoteHistoryPresenter get() {
    // Construction comes first and member injection second, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(membersInjector, new VoteHistoryPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  /**
   * A static entry that only wraps the constructor.
   */
  public static Factory<VoteHistoryPresenter> create(MembersInjector<VoteHistoryPresenter> membersInjector, Provider<HomeRepository> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
      return new VoteHistoryPresenter_Factory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
