/*
 * Builds a ThematicRoundTableAdapter with a no-argument constructor, then passes it through the
 * given members injector before returning it, so each get() call yields a new, injected instance.
 */
package com.jalvelix.android.page.thematic.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ThematicRoundTableAdapterFactory implements Factory<ThematicRoundTableAdapter> {
  private final MembersInjector<ThematicRoundTableAdapter> membersInjector;

  public ThematicRoundTableAdapterFactory(
      MembersInjector<ThematicRoundTableAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ThematicRoundTableAdapter get() {
    // The instance is created first and then injected, so its injected fields are only filled in
    // once injectMembers returns.
    return MembersInjectors.injectMembers(membersInjector, new ThematicRoundTableAdapter());
  }

  public static Factory<ThematicRoundTableAdapter> create(
      MembersInjector<ThematicRoundTableAdapter> membersInjector) {
    return new ThematicRoundTableAdapterFactory(membersInjector);
  }
}
