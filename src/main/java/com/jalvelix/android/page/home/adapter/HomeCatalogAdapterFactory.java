/*
 * Dagger factory that constructs a HomeCatalogAdapter from the provided Context and injects its
 * members before returning it.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeCatalogAdapterFactory implements Factory<HomeCatalogAdapter> {
  private final MembersInjector<HomeCatalogAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public HomeCatalogAdapterFactory(MembersInjector<HomeCatalogAdapter> membersInjector, Provider<Context> contextProvider) {  
      assert membersInjector != null;
      this.membersInjector = membersInjector;  
      // The assertions apply only when assertions are enabled at runtime.
      assert contextProvider != null;
      this.contextProvider = contextProvider;  
  }

  @Override
  public HomeCatalogAdapter get() {  
    // Each call fetches a new Context from the provider and builds a separate adapter; the
    // constructor computes the tile width from that context's screen.
    return MembersInjectors.injectMembers(membersInjector, new HomeCatalogAdapter(contextProvider.get()));  
  }

  public static Factory<HomeCatalogAdapter> create(MembersInjector<HomeCatalogAdapter> membersInjector, Provider<Context> contextProvider) {    return new HomeCatalogAdapterFactory(membersInjector, contextProvider);
  }

}
