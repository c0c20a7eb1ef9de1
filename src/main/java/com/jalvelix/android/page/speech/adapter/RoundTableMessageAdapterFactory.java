/*
 * Dagger Factory that creates a RoundTableMessageAdapter with its no-argument constructor and then
 * applies members injection. The injector is asserted non-null only when JVM assertions are
 * enabled. create is a static shortcut for the constructor.
 */
package com.jalvelix.android.page.speech.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoundTableMessageAdapterFactory implements Factory<RoundTableMessageAdapter> {
  private final MembersInjector<RoundTableMessageAdapter> membersInjector;

  public RoundTableMessageAdapterFactory(
      MembersInjector<RoundTableMessageAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RoundTableMessageAdapter get() {
    // Every get() builds a new adapter and injects its members before returning it. Instances are
    // never cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new RoundTableMessageAdapter());
  }

  public static Factory<RoundTableMessageAdapter> create(
      MembersInjector<RoundTableMessageAdapter> membersInjector) {
    return new RoundTableMessageAdapterFactory(membersInjector);
  }
}
