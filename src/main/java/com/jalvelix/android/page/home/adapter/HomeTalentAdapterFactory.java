/*
 * Dagger factory that builds a HomeTalentAdapter with its no-argument constructor on each get call
 * and runs the members injector on it before returning it.
 */
package com.jalvelix.android.page.home.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeTalentAdapterFactory implements Factory<HomeTalentAdapter> {
  private final MembersInjector<HomeTalentAdapter> membersInjector;

  public HomeTalentAdapterFactory(MembersInjector<HomeTalentAdapter> membersInjector) {  
      assert membersInjector != null;
      // The null assertion above takes effect only when assertions are enabled.
      this.membersInjector = membersInjector;  
  }

  @Override
  public HomeTalentAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new HomeTalentAdapter());  
  }

  public static Factory<HomeTalentAdapter> create(MembersInjector<HomeTalentAdapter> membersInjector) {    return new HomeTalentAdapterFactory(membersInjector);
  }

}
