/*
 * Builds HomepageMainAdapter instances for Dagger. get() takes a Context from the provider, passes
 * it to the constructor, then runs the members injector on the new adapter and returns that same
 * adapter. The static create() wires the two providers into a factory.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new HomepageMainAdapter on every get call.
 */
public final class HomepageMainAdapter_Factory implements Factory<HomepageMainAdapter> {
  private final MembersInjector<HomepageMainAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public HomepageMainAdapter_Factory(MembersInjector<HomepageMainAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomepageMainAdapter get() {
    // Constructor first, member injection second, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new HomepageMainAdapter(contextProvider.get()));
  }

  public static Factory<HomepageMainAdapter> create(MembersInjector<HomepageMainAdapter> membersInjector, Provider<Context> contextProvider) {
      return new HomepageMainAdapter_Factory(membersInjector, contextProvider);
  }
}
