/*
 * Supplies ContentRepository instances to Dagger. On each call, get() constructs a repository with
 * a Retrofit taken from retrofitProvider, then runs membersInjector on it before returning it. The
 * static create method wires both dependencies into a new factory.
 */
package com.jalvelix.android.model.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {
  private final MembersInjector<ContentRepository> membersInjector;
  private final Provider<Retrofit> retrofitProvider;

  public ContentRepositoryFactory(
      MembersInjector<ContentRepository> membersInjector,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentRepository get() {
    // Each get() builds a new repository, so the lazily cached comment service is not shared
    // between instances made here.
    return MembersInjectors.injectMembers(
        membersInjector, new ContentRepository(retrofitProvider.get()));
  }

  public static Factory<ContentRepository> create(
      MembersInjector<ContentRepository> membersInjector,
      Provider<Retrofit> retrofitProvider) {
    return new ContentRepositoryFactory(membersInjector, retrofitProvider);
  }
}
