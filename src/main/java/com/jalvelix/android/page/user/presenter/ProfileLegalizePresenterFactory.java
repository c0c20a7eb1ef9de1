/*
 * Dagger factory that builds a new ProfileLegalizePresenter on each get call from the current
 * UserApi and fragment LifecycleProvider values, then runs members injection on that instance
 * before returning it.
 */
package com.jalvelix.android.page.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

public final class ProfileLegalizePresenterFactory implements Factory<ProfileLegalizePresenter> {
  private final MembersInjector<ProfileLegalizePresenter> membersInjector;

  private final Provider<UserApi> serviceProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public ProfileLegalizePresenterFactory(MembersInjector<ProfileLegalizePresenter> membersInjector,
      Provider<UserApi> serviceProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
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
  public ProfileLegalizePresenter get() {
    return createPresenter();
  }

  public ProfileLegalizePresenter createPresenter() {
    // The constructor takes its two arguments first; members injection then runs on the
    // constructed instance, which is what get returns.
    return MembersInjectors.injectMembers(membersInjector, new ProfileLegalizePresenter(
        serviceProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<ProfileLegalizePresenter> create(
      MembersInjector<ProfileLegalizePresenter> membersInjector,
      Provider<UserApi> serviceProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new ProfileLegalizePresenterFactory(membersInjector, serviceProvider, lifecycleProvider);
  }
}
