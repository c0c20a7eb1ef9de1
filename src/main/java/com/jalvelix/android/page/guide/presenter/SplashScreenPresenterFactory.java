/*
 * Builds a presenter on each get call: the constructor receives the lifecycle provider taken from
 * the injected Provider, and the members injector then fills the new instance before it is
 * returned.
 */
package com.jalvelix.android.page.guide.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashScreenPresenterFactory implements Factory<SplashScreenPresenter> {
  private final MembersInjector<SplashScreenPresenter> membersInjector;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  @Override
  public SplashScreenPresenter get() {
  // Every call constructs a new presenter and runs member injection after the constructor, so
  // injected members are not yet set while the constructor runs.
  return MembersInjectors.injectMembers(membersInjector, new SplashScreenPresenter(lifecycleProvider.get()));
  }
  public SplashScreenPresenterFactory(MembersInjector<SplashScreenPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) { 
      // These null checks run only when Java assertions are enabled; otherwise a null argument is
      // stored and fails later in get.
      assert membersInjector != null; this.membersInjector = membersInjector;
      assert lifecycleProvider != null; this.lifecycleProvider = lifecycleProvider;
  }
  public static Factory<SplashScreenPresenter> create(MembersInjector<SplashScreenPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) { 
  return new SplashScreenPresenterFactory(membersInjector, lifecycleProvider); }
}
