package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.a.a_2;

import b.a.e_2;
import b.a.j;
import b.g_2;

import javax.inject.Provider;

/**
 * Each get() builds a new CheckInPresenter from the current provider values.
 */
public final class CheckInPresenterFactory implements e_2 {
  private final g_2<CheckInPresenter> presenterInjector;
  private final Provider<UserApi> repositoryProvider;
  private final Provider<LifecycleProvider<a_2>> lifecycleProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CheckInPresenterFactory(
      g_2<CheckInPresenter> presenterInjector,
                  Provider<UserApi> repositoryProvider, 
                  Provider<LifecycleProvider<a_2>> lifecycleProvider) {
    
    // These asserts only run with assertions enabled, so a null provider otherwise fails later, in
    // createPresenter.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * The argument order differs from the other factories: the repository comes first, then the
   * lifecycle provider, as the constructor expects.
   */
  public CheckInPresenter createPresenter() {
    return j.a(
        presenterInjector,
        new CheckInPresenter(
                repositoryProvider.get(), 
                lifecycleProvider.get()));
  }

  /**
   * Static entry point; returns the same kind of factory as the public constructor.
   */
  public static e_2<CheckInPresenter> create(
      g_2<CheckInPresenter> presenterInjector,
                  Provider<UserApi> repositoryProvider, 
                  Provider<LifecycleProvider<a_2>> lifecycleProvider) {
    return new CheckInPresenterFactory(presenterInjector, repositoryProvider, lifecycleProvider);
  }
}
