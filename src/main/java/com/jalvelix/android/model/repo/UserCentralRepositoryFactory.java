/*
 * Builds UserCentralRepository instances for Dagger: get takes a UserApi from its provider,
 * constructs the repository with it and runs the members injector on the result before returning
 * it.
 */
package com.jalvelix.android.model.repo;

import com.jalvelix.android.model.api.UserApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new UserCentralRepository on every get call, so each screen gets
 * its own set of running requests.
 */
public final class UserCentralRepositoryFactory implements Factory<UserCentralRepository> {
  private final MembersInjector<UserCentralRepository> membersInjector;
  private final Provider<UserApi> userApiProvider;

  public UserCentralRepositoryFactory(MembersInjector<UserCentralRepository> membersInjector, Provider<UserApi> userApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserCentralRepository get() {
    // A fresh instance per call means release() on one repository clears only the requests that
    // repository tracks, never another's.
    return MembersInjectors.injectMembers(membersInjector, new UserCentralRepository(userApiProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface type.
   */
  public static Factory<UserCentralRepository> create(MembersInjector<UserCentralRepository> membersInjector, Provider<UserApi> userApiProvider) {
      return new UserCentralRepositoryFactory(membersInjector, userApiProvider);
  }
}
