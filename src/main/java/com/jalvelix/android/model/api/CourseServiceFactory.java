/*
 * Supplies CourseService instances for Dagger. get() takes a Retrofit from the provider, builds
 * the service with it, then runs the members injector on that instance before returning it.
 */
package com.jalvelix.android.model.api;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

/**
 * Supplies a new CourseService on every get(). No instance is cached here.
 */
public final class CourseServiceFactory implements Factory<CourseService> {
  private final MembersInjector<CourseService> membersInjector;

  private final Provider<Retrofit> retrofitProvider;

  public CourseServiceFactory(
      MembersInjector<CourseService> membersInjector, Provider<Retrofit> retrofitProvider) {
    // These are Java assertions, so the null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CourseService get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CourseService(retrofitProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<CourseService> create(
      MembersInjector<CourseService> membersInjector, Provider<Retrofit> retrofitProvider) {
    return new CourseServiceFactory(membersInjector, retrofitProvider);
  }
}
