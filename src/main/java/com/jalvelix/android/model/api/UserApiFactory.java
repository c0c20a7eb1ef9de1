/*
 * Dagger factory for UserApi. get constructs a new UserApi from the provider's current Retrofit,
 * runs the members injector on it and returns it, so each call yields a separate instance with its
 * own lazily created coupon and membership services. The null checks are asserts, which run only
 * when assertions are enabled.
 */
package com.jalvelix.android.model.api;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<UserApi> {
  private final MembersInjector<UserApi> membersInjector;
  private final Provider<Retrofit> retrofitProvider;

  public UserApiFactory(MembersInjector<UserApi> membersInjector, Provider<Retrofit> retrofitProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {  
    return MembersInjectors.injectMembers(membersInjector, new UserApi(retrofitProvider.get()));  
  }

  public static Factory<UserApi> create(MembersInjector<UserApi> membersInjector, Provider<Retrofit> retrofitProvider) {  
      return new UserApiFactory(membersInjector, retrofitProvider);
  }
}
