/*
 * Supplies HomepageAdapter instances to the dependency graph, with create as the static entry
 * point. Every get() reads contextProvider at call time, so each adapter receives the Context the
 * provider yields at that moment rather than one captured earlier. The constructor's non-null
 * checks only run when Java assertions are enabled.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new HomepageAdapter from the current context and returns what injectMembers gives
 * for it with membersInjector.
 */
public final class HomepageAdapterFactory implements dagger.internal.Factory<HomepageAdapter> {
  private final dagger.MembersInjector<HomepageAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public HomepageAdapterFactory(dagger.MembersInjector<HomepageAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomepageAdapter get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the constructor runs.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, 
        new HomepageAdapter(contextProvider.get())
    );
  }

  public static dagger.internal.Factory<HomepageAdapter> create(dagger.MembersInjector<HomepageAdapter> membersInjector, Provider<Context> contextProvider) {
    return new HomepageAdapterFactory(membersInjector, contextProvider);
  }
}
