/*
 * Builds RecommendMainPresenter objects for Dagger. The three providers are stored once. Each
 * get() pulls a HomeService and a fragment LifecycleProvider from them and passes them to the
 * constructor in that order. It then runs the members injector on the new object before returning
 * it. create() is a static wrapper around the constructor.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new RecommendMainPresenter on every get call.
 */
public final class RecommendMainPresenter_Factory implements Factory<RecommendMainPresenter> {
  /**
   * Fills RecommendMainPresenter's injected members after construction; the same injector serves
   * every get() call.
   */
  private final MembersInjector<RecommendMainPresenter> membersInjector;
  private final Provider<HomeService> modelProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public RecommendMainPresenter_Factory(MembersInjector<RecommendMainPresenter> membersInjector, Provider<HomeService> modelProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RecommendMainPresenter get() {
    // Both providers are asked again on each call, so whether two presenters share a HomeService
    // or lifecycle depends on those providers' scopes, not on this factory; member injection runs
    // only after the constructor returns, so injected fields are still unset inside it.
    return MembersInjectors.injectMembers(membersInjector, new RecommendMainPresenter(modelProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<RecommendMainPresenter> create(MembersInjector<RecommendMainPresenter> membersInjector, Provider<HomeService> modelProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
      return new RecommendMainPresenter_Factory(membersInjector, modelProvider, lifecycleProvider);
  }
}
