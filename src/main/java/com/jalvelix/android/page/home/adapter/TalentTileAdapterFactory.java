/*
 * Supplies TalentTileAdapter instances to Dagger: each get() takes a Context from the provider,
 * constructs a new tile adapter, passes it through the members injector and returns it. create()
 * simply wraps both providers, which the constructor asserts are non-null when assertions are on.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TalentTileAdapterFactory implements Factory<TalentTileAdapter> {
  private final MembersInjector<TalentTileAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public TalentTileAdapterFactory(MembersInjector<TalentTileAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public TalentTileAdapter get() {  
    // Nothing is cached; each call builds a separate adapter.
    return MembersInjectors.injectMembers(membersInjector, new TalentTileAdapter(contextProvider.get()));  
  }

  public static Factory<TalentTileAdapter> create(MembersInjector<TalentTileAdapter> membersInjector, Provider<Context> contextProvider) {    
    return new TalentTileAdapterFactory(membersInjector, contextProvider);
  }
}
