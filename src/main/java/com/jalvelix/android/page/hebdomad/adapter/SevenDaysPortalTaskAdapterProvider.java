/*
 * Builds a new SevenDaysPortalTaskAdapter on each get() call and runs the supplied members
 * injector on it before returning it. create wraps a given injector in this factory.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SevenDaysPortalTaskAdapterProvider implements Factory<SevenDaysPortalTaskAdapter> {
  private final MembersInjector<SevenDaysPortalTaskAdapter> adapterProvider;

  public SevenDaysPortalTaskAdapterProvider(MembersInjector<SevenDaysPortalTaskAdapter> adapterProvider) {  
    // The assert rejects a null injector only when assertions are enabled at runtime.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SevenDaysPortalTaskAdapter get() {
    return MembersInjectors.injectMembers(adapterProvider, new SevenDaysPortalTaskAdapter());
  }

  public static Factory<SevenDaysPortalTaskAdapter> create(MembersInjector<SevenDaysPortalTaskAdapter> adapterProvider) {  
    return new SevenDaysPortalTaskAdapterProvider(adapterProvider);
  }
}
