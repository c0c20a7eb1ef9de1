/*
 * Builds HomeRepository instances for Dagger: get asks the HomeService provider for a service,
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it.
 */
package com.jalvelix.android.model.repo;

import com.jalvelix.android.model.api.HomeService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new HomeRepository on every get call.
 */
public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  private final MembersInjector<HomeRepository> membersInjector;
  private final Provider<HomeService> homeServiceProvider;

  public HomeRepositoryFactory(MembersInjector<HomeRepository> membersInjector, Provider<HomeService> homeServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public HomeRepository get() {
    // The service is fetched from the provider on every call, so whether repositories share one
    // HomeService depends on how that provider is bound.
    return MembersInjectors.injectMembers(membersInjector, new HomeRepository(homeServiceProvider.get()));
  }

  public static Factory<HomeRepository> create(MembersInjector<HomeRepository> membersInjector, Provider<HomeService> homeServiceProvider) {
      return new HomeRepositoryFactory(membersInjector, homeServiceProvider);
  }
}
