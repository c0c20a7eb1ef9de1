/*
 * Supplies DailyPresenter instances for Dagger, pairing a fragment lifecycle provider with
 * HomeService. get() builds the presenter from fresh provider results and then applies member
 * injection to it. create is a static shortcut to the constructor with the same three arguments.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DailyPresenterFactory implements Factory<DailyPresenter> {
  private final MembersInjector<DailyPresenter> injector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<HomeService> modelProvider;

  public DailyPresenterFactory(
      MembersInjector<DailyPresenter> injector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeService> modelProvider) {
    // The null checks only take effect with assertions enabled; without them, a null provider
    // surfaces as an exception in get().
    assert injector != null;
    this.injector = injector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public DailyPresenter get() {
    // Both providers are queried on every call, in the order the constructor expects: lifecycle
    // first, then service.
    return MembersInjectors.injectMembers(injector, new DailyPresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  public static Factory<DailyPresenter> create(
      MembersInjector<DailyPresenter> injector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeService> modelProvider) {
    return new DailyPresenterFactory(injector, lifecycleProvider, modelProvider);
  }
}
