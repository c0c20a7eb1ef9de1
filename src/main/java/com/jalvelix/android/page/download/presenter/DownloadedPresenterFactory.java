/*
 * Supplies DownloadedPresenter instances for dependency injection. The static create builds the
 * factory from a members injector and a provider of the activity lifecycle provider. Each get()
 * constructs a presenter from the provider's current value and runs member injection on it.
 */
package com.jalvelix.android.page.download.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

/**
 * Each get() builds a new DownloadedPresenter from the lifecycle provider's current value and
 * passes it with the members injector to
 * MembersInjectors.injectMembers.
 */
public final class DownloadedPresenterFactory implements Factory {
  private final MembersInjector<DownloadedPresenter> presenterMembersInjector;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public DownloadedPresenterFactory(
      MembersInjector<DownloadedPresenter> presenterMembersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, on the first get().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public DownloadedPresenter get() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new DownloadedPresenter(lifecycleProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and types the result as a Factory of
   * DownloadedPresenter.
   */
  public static Factory<DownloadedPresenter> create(
      MembersInjector<DownloadedPresenter> presenterMembersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new DownloadedPresenterFactory(presenterMembersInjector, lifecycleProvider);
  }
}
