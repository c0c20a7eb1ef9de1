/*
 * Dagger factory for HomeService. Each get() builds a new instance from the provider's current
 * Retrofit and applies the members injector to it before returning it.
 */
package com.jalvelix.android.model.api;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

public final class HomeServiceFactory implements Factory<HomeService> {
  private final MembersInjector<HomeService> membersInjector;

  private final Provider<Retrofit> retrofitProvider;

  public HomeServiceFactory(
      MembersInjector<HomeService> membersInjector, Provider<Retrofit> retrofitProvider) {
    // Assertions, so these null checks are skipped unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    return MembersInjectors.injectMembers(membersInjector, new HomeService(retrofitProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<HomeService> create(
      MembersInjector<HomeService> membersInjector, Provider<Retrofit> retrofitProvider) {
    return new HomeServiceFactory(membersInjector, retrofitProvider);
  }
}
