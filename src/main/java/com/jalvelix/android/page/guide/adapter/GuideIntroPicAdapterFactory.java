/*
 * Supplies GuideIntroPicAdapter instances to Dagger. Each get() call builds a new adapter with its
 * no-argument constructor and runs the held members injector over it, so field injection is done
 * before the caller receives it.
 */
package com.jalvelix.android.page.guide.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GuideIntroPicAdapterFactory implements Factory<GuideIntroPicAdapter> {
  private final MembersInjector<GuideIntroPicAdapter> guideIntroPicAdapterMembersInjector;

  public GuideIntroPicAdapterFactory(
      MembersInjector<GuideIntroPicAdapter> guideIntroPicAdapterMembersInjector) {
    assert guideIntroPicAdapterMembersInjector != null;
    this.guideIntroPicAdapterMembersInjector = guideIntroPicAdapterMembersInjector;
  }

  @Override
  public GuideIntroPicAdapter get() {
    // Nothing is cached, so two get() calls return two distinct adapters.
    return MembersInjectors.injectMembers(
        guideIntroPicAdapterMembersInjector, new GuideIntroPicAdapter());
  }

  public static Factory<GuideIntroPicAdapter> create(
      MembersInjector<GuideIntroPicAdapter> guideIntroPicAdapterMembersInjector) {
    return new GuideIntroPicAdapterFactory(guideIntroPicAdapterMembersInjector);
  }
}
