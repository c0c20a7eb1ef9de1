package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.a.a_2;

import b.a.e_2;
import b.a.j;
import b.g_2;

import javax.inject.Provider;

/**
 * Each get() builds a new RedeemPresenter from the current provider values.
 */
public final class RedeemPresenterFactory implements e_2 {
  private final g_2<RedeemPresenter> presenterInjector;
  private final Provider<LifecycleProvider<a_2>> lifecycleProvider;
  private final Provider<HomeService> repositoryProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public RedeemPresenterFactory(
      g_2<RedeemPresenter> presenterInjector,
                  Provider<LifecycleProvider<a_2>> lifecycleProvider, 
                  Provider<HomeService> repositoryProvider) {
    
    // These asserts only run with assertions enabled, so a null provider otherwise fails later, in
    // createPresenter.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Arguments must follow the constructor order: lifecycle provider first, then the service.
   */
  public RedeemPresenter createPresenter() {
    return j.a(
        presenterInjector,
        new RedeemPresenter(
                lifecycleProvider.get(), 
                repositoryProvider.get()));
  }

  /**
   * Static entry point; returns the same kind of factory as the public constructor.
   */
  public static e_2<RedeemPresenter> create(
      g_2<RedeemPresenter> presenterInjector,
                  Provider<LifecycleProvider<a_2>> lifecycleProvider, 
                  Provider<HomeService> repositoryProvider) {
    return new RedeemPresenterFactory(presenterInjector, lifecycleProvider, repositoryProvider);
  }
}
