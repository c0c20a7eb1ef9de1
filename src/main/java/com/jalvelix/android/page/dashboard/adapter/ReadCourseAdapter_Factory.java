package com.jalvelix.android.page.dashboard.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new ReadCourseAdapter on every get call.
 */
public final class ReadCourseAdapter_Factory implements Factory<ReadCourseAdapter> {
  private final MembersInjector<ReadCourseAdapter> membersInjector;

  public ReadCourseAdapter_Factory(MembersInjector<ReadCourseAdapter> membersInjector) {
    // This assert only runs when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReadCourseAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new ReadCourseAdapter());
  }

  public static Factory<ReadCourseAdapter> create(MembersInjector<ReadCourseAdapter> membersInjector) {
      return new ReadCourseAdapter_Factory(membersInjector);
  }
}
