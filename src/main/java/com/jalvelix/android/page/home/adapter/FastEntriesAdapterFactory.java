/*
 * Dagger factory that creates a FastEntriesAdapter with its no-argument constructor on each get
 * call and runs the members injector on it before returning it.
 */
package com.jalvelix.android.page.home.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FastEntriesAdapterFactory implements Factory<FastEntriesAdapter> {
  private final MembersInjector<FastEntriesAdapter> membersInjector;

  public FastEntriesAdapterFactory(MembersInjector<FastEntriesAdapter> membersInjector) {  
      // Checked only when assertions are enabled.
      assert membersInjector != null;
      this.membersInjector = membersInjector;  
  }

  @Override
  public FastEntriesAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new FastEntriesAdapter());  
  }

  public static Factory<FastEntriesAdapter> create(MembersInjector<FastEntriesAdapter> membersInjector) {    return new FastEntriesAdapterFactory(membersInjector);
  }

}
