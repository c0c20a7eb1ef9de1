/*
 * Dagger factory for DiscourseService. Every get() pulls a Retrofit from the provider, constructs
 * a new DiscourseService, and applies the members injector before returning it, so no instance is
 * shared between calls.
 */
package com.jalvelix.android.model.api;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

public final class DiscourseServiceFactory implements Factory<DiscourseService> {
  private final MembersInjector<DiscourseService> membersInjector;

  private final Provider<Retrofit> retrofitProvider;

  public DiscourseServiceFactory(
      MembersInjector<DiscourseService> membersInjector, Provider<Retrofit> retrofitProvider) {
    // These checks fire only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscourseService get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DiscourseService(retrofitProvider.get()));
  }

  /**
   * Static alternative to the constructor that adds nothing beyond it.
   */
  public static Factory<DiscourseService> create(
      MembersInjector<DiscourseService> membersInjector, Provider<Retrofit> retrofitProvider) {
    return new DiscourseServiceFactory(membersInjector, retrofitProvider);
  }
}
