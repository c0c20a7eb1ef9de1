/*
 * Supplies LearningTimelineAdapter instances for Dagger: each get() makes a fresh adapter through
 * its no-argument constructor, runs the members injector on it, and returns it, so no instance is
 * shared between calls.
 */
package com.jalvelix.android.page.dashboard.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LearningTimelineAdapterFactory implements Factory<LearningTimelineAdapter> {
  private final MembersInjector<LearningTimelineAdapter> membersInjector;

  public LearningTimelineAdapterFactory(MembersInjector<LearningTimelineAdapter> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LearningTimelineAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new LearningTimelineAdapter());
  }

  public static Factory<LearningTimelineAdapter> create(MembersInjector<LearningTimelineAdapter> membersInjector) {
    return new LearningTimelineAdapterFactory(membersInjector);
  }
}
