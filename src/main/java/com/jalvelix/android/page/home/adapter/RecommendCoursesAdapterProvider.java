/*
 * Builds RecommendCoursesAdapter instances for Dagger. The adapter takes no constructor arguments,
 * so get() creates it directly and then runs the members injector over it before returning it. The
 * null assert on the injector runs only when Java assertions are enabled.
 */
package com.jalvelix.android.page.home.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendCoursesAdapterProvider implements Factory<RecommendCoursesAdapter> {
  private final MembersInjector<RecommendCoursesAdapter> membersInjector;

  public RecommendCoursesAdapterProvider(
      MembersInjector<RecommendCoursesAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecommendCoursesAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new RecommendCoursesAdapter());
  }

  public static Factory<RecommendCoursesAdapter> create(
      MembersInjector<RecommendCoursesAdapter> membersInjector) {
    return new RecommendCoursesAdapterProvider(membersInjector);
  }
}
