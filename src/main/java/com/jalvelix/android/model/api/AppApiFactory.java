/*
 * Dagger factory that supplies AppApi: each get call constructs a new instance with the Retrofit
 * from its provider, then hands it to the members injector before returning it. The constructor's
 * asserts reject null arguments only when Java assertions are enabled.
 */
package com.jalvelix.android.model.api;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

public final class AppApiFactory implements Factory<AppApi> {
  private final MembersInjector<AppApi> membersInjector;
  private final Provider<Retrofit> retrofitProvider;

  public AppApiFactory(MembersInjector<AppApi> membersInjector, Provider<Retrofit> retrofitProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApi get() {  
    return MembersInjectors.injectMembers(membersInjector, new AppApi(retrofitProvider.get()));  
  }

  public static Factory<AppApi> create(MembersInjector<AppApi> membersInjector, Provider<Retrofit> retrofitProvider) {  
      return new AppApiFactory(membersInjector, retrofitProvider);
  }
}
