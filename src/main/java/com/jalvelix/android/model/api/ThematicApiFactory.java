/*
 * Dagger factory that supplies ThematicApi, building a new instance on each get call from the
 * provider's Retrofit and passing it through the members injector before returning it. Because no
 * instance is kept, the lazily cached service belongs to each ThematicApi object separately. The
 * asserts check the arguments only when Java assertions are enabled.
 */
package com.jalvelix.android.model.api;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

public final class ThematicApiFactory implements Factory<ThematicApi> {
  private final MembersInjector<ThematicApi> membersInjector;
  private final Provider<Retrofit> retrofitProvider;

  public ThematicApiFactory(MembersInjector<ThematicApi> membersInjector, Provider<Retrofit> retrofitProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThematicApi get() {  
    return MembersInjectors.injectMembers(membersInjector, new ThematicApi(retrofitProvider.get()));  
  }

  public static Factory<ThematicApi> create(MembersInjector<ThematicApi> membersInjector, Provider<Retrofit> retrofitProvider) {  
      return new ThematicApiFactory(membersInjector, retrofitProvider);
  }
}
