package com.jalvelix.android.model.api;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;

/**
 * Supplies a new CourseService2 on every get(). No instance is cached here.
 */
public final class CourseServiceFactory implements Factory<CourseService2> {
  private final MembersInjector<CourseService2> membersInjector;

  private final Provider<Retrofit> retrofitProvider;

  public CourseServiceFactory(
      MembersInjector<CourseService2> membersInjector, Provider<Retrofit> retrofitProvider) {
    // assert only checks while assertions are enabled. Otherwise a null argument is stored without
    // complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CourseService2 get() {
    // The constructor runs first, then member injection runs on the finished instance.
    return MembersInjectors.injectMembers(
        membersInjector, new CourseService2(retrofitProvider.get()));
  }

  public static Factory<CourseService2> create(
      MembersInjector<CourseService2> membersInjector, Provider<Retrofit> retrofitProvider) {
    return new CourseServiceFactory(membersInjector, retrofitProvider);
  }
}
