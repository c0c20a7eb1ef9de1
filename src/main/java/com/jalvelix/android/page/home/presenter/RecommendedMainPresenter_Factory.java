/*
 * Builds RecommendedMainPresenter objects for Dagger. Each get() pulls a fragment
 * LifecycleProvider and a HomeService from the stored providers, constructs the presenter with
 * them and then runs the members injector on it. The argument order here is lifecycle first, the
 * reverse of RecommendMainPresenter_Factory, because it follows RecommendedMainPresenter's
 * constructor. create() only forwards to the constructor.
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
 * Dagger factory that creates a new RecommendedMainPresenter on every get call.
 */
public final class RecommendedMainPresenter_Factory implements Factory<RecommendedMainPresenter> {
  private final MembersInjector<RecommendedMainPresenter> membersInjector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  /**
   * Asked for a HomeService on every get(); the field order follows the constructor's parameters.
   */
  private final Provider<HomeService> homeServiceProvider;

  public RecommendedMainPresenter_Factory(MembersInjector<RecommendedMainPresenter> membersInjector, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider, Provider<HomeService> homeServiceProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public RecommendedMainPresenter get() {
    // The lifecycle goes first because RecommendedMainPresenter's constructor takes it before
    // HomeService; the two types differ, so swapping them would not compile. Injected members are
    // filled only after construction.
    return MembersInjectors.injectMembers(membersInjector, new RecommendedMainPresenter(lifecycleProvider.get(), homeServiceProvider.get()));
  }

  public static Factory<RecommendedMainPresenter> create(MembersInjector<RecommendedMainPresenter> membersInjector, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider, Provider<HomeService> homeServiceProvider) {
      return new RecommendedMainPresenter_Factory(membersInjector, lifecycleProvider, homeServiceProvider);
  }
}
