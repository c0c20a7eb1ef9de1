/*
 * Dagger factory that builds a new TalentPresenter on every get() call. It pulls the repository
 * and the lifecycle provider from their providers, passes them to the constructor, and then
 * applies the members injector to the new instance.
 */
package com.jalvelix.android.page.talent.presenter;

import com.jalvelix.android.model.api.ContentRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TalentPresenterFactory implements Factory<TalentPresenter> {
  private final MembersInjector<TalentPresenter> presenterLazy;
  private final Provider<ContentRepository> apiProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public TalentPresenterFactory(
      MembersInjector<TalentPresenter> presenterLazy,
      Provider<ContentRepository> apiProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null providers are
    // stored without complaint.
    assert presenterLazy != null;
    this.presenterLazy = presenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public TalentPresenter get() {
    // Member injection happens after construction, so the injected members are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        presenterLazy, new TalentPresenter(apiProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<TalentPresenter> create(
      MembersInjector<TalentPresenter> presenterLazy,
      Provider<ContentRepository> apiProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new TalentPresenterFactory(presenterLazy, apiProvider, lifecycleProvider);
  }
}
