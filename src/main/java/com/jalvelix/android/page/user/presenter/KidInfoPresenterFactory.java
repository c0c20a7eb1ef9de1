/*
 * Dagger factory that builds a new KidInfoPresenter on each get call from the current UserApi and
 * activity LifecycleProvider values, then runs members injection on that instance before returning
 * it.
 */
package com.jalvelix.android.page.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class KidInfoPresenterFactory implements Factory<KidInfoPresenter> {
  private final MembersInjector<KidInfoPresenter> membersInjector;

  private final Provider<UserApi> serviceProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public KidInfoPresenterFactory(MembersInjector<KidInfoPresenter> membersInjector,
      Provider<UserApi> serviceProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and surfaces only when createPresenter uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public KidInfoPresenter get() {
    return createPresenter();
  }

  public KidInfoPresenter createPresenter() {
    // The constructor takes its two arguments first; members injection then runs on the
    // constructed instance, which is what get returns.
    return MembersInjectors.injectMembers(membersInjector, new KidInfoPresenter(
        serviceProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<KidInfoPresenter> create(MembersInjector<KidInfoPresenter> membersInjector,
      Provider<UserApi> serviceProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new KidInfoPresenterFactory(membersInjector, serviceProvider, lifecycleProvider);
  }
}
