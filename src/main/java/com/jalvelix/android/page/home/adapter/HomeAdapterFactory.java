/*
 * Dagger factory for DiscoverAdapter. Each get() builds a new adapter from the context provider's
 * current value, then runs member injection on it before returning it.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeAdapterFactory
    implements Factory<DiscoverAdapter> {
  private final MembersInjector<DiscoverAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public HomeAdapterFactory(
      MembersInjector<DiscoverAdapter> membersInjector,
      Provider<Context> contextProvider) {  
    // These asserts only check for null when JVM assertions are enabled; otherwise a null provider
    // is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public DiscoverAdapter get() {    
    // The adapter is constructed first, so members are injected into an instance whose constructor
    // has already run.
    return MembersInjectors.injectMembers(membersInjector, new DiscoverAdapter(contextProvider.get()));
  }

  public static Factory<DiscoverAdapter> create(
      MembersInjector<DiscoverAdapter> membersInjector,
      Provider<Context> contextProvider) {    
    return new HomeAdapterFactory(membersInjector, contextProvider);
  }
}
