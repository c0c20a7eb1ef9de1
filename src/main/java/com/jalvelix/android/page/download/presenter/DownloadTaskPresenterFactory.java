/*
 * Supplies DownloadTaskPresenter instances for dependency injection. The static create builds the
 * factory from a members injector and two providers. Each get() pulls values from the providers,
 * constructs the presenter and runs member injection on it before returning it.
 */
package com.jalvelix.android.page.download.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

/**
 * Each get() builds a new DownloadTaskPresenter from the model and lifecycle provider values at
 * that moment and passes it with the members injector to
 * MembersInjectors.injectMembers.
 */
public final class DownloadTaskPresenterFactory implements Factory {
  private final MembersInjector<DownloadTaskPresenter> presenterMembersInjector;

  private final Provider<CourseService> model;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public DownloadTaskPresenterFactory(
      MembersInjector<DownloadTaskPresenter> presenterMembersInjector,
      Provider<CourseService> model,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, on the first get().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert model != null;
    this.model = model;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public DownloadTaskPresenter get() {
    // The providers are read on every call, so each presenter gets whatever the providers hand out
    // at that time.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new DownloadTaskPresenter(model.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and types the result as a Factory of
   * DownloadTaskPresenter.
   */
  public static Factory<DownloadTaskPresenter> create(
      MembersInjector<DownloadTaskPresenter> presenterMembersInjector,
      Provider<CourseService> model,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new DownloadTaskPresenterFactory(presenterMembersInjector, model, lifecycleProvider);
  }
}
