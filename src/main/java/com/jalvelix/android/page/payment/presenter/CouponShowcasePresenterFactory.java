/*
 * Dagger factory for CouponShowcasePresenter. get obtains the user repository and the activity
 * lifecycle provider from their providers, constructs a presenter with them, and runs members
 * injection on it before returning it. create is a static shortcut for the constructor.
 */
package com.jalvelix.android.page.payment.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.jalvelix.android.model.repo.UserCentralRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class CouponShowcasePresenterFactory implements Factory<CouponShowcasePresenter> {
  private final MembersInjector<CouponShowcasePresenter> membersInjector;

  private final Provider<UserCentralRepository> repositoryProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

  public CouponShowcasePresenterFactory(
      MembersInjector<CouponShowcasePresenter> membersInjector,
      Provider<UserCentralRepository> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // as is and fails only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  /**
   * Each call builds a new presenter from fresh values of both providers; no instance is kept
   * here.
   */
  @Override
  public CouponShowcasePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CouponShowcasePresenter(
            repositoryProvider.get(), lifecycleProviderProvider.get()));
  }

  public static Factory<CouponShowcasePresenter> create(
      MembersInjector<CouponShowcasePresenter> membersInjector,
      Provider<UserCentralRepository> repositoryProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    return new CouponShowcasePresenterFactory(membersInjector, repositoryProvider, lifecycleProviderProvider);
  }
}
