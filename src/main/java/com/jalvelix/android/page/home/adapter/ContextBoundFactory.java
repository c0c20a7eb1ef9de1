/*
 * Supplies SermonAdapter instances to Dagger: each get() takes a Context from the stored provider,
 * builds a new SermonAdapter with it, then passes it through the members injector and returns the
 * result. create() only wraps the two providers, and the constructor asserts that both are
 * non-null, which is checked only when assertions are enabled.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<SermonAdapter> {
  private final MembersInjector<SermonAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(MembersInjector<SermonAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public SermonAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new SermonAdapter(contextProvider.get()));  
  }

  public static Factory<SermonAdapter> create(MembersInjector<SermonAdapter> membersInjector, Provider<Context> contextProvider) {    
    return new ContextBoundFactory(membersInjector, contextProvider);
  }
}
