/*
 * Dagger factory for ModifyPasswordPresenter. Each get() reads the lifecycle provider and then the
 * UserApi provider, builds a new presenter from them, and runs members injection on it before
 * returning it. The static create method builds the same factory as the constructor does.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter> membersInjector;
  /**
   * Despite its name, this is a Provider of the lifecycle provider, and it is read anew on each
   * get().
   */
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<UserApi> apiServiceProvider;

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<UserApi> apiServiceProvider) {
    // These asserts take effect only when assertions are enabled; without them, a null is kept and
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ModifyPasswordPresenter get() {
    // Nothing is cached, so each call returns a separate presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ModifyPasswordPresenter(lifecycleProvider.get(), apiServiceProvider.get()));
  }

  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<UserApi> apiServiceProvider) {
    return new ModifyPasswordPresenter_Factory(membersInjector, lifecycleProvider, apiServiceProvider);
  }
}
