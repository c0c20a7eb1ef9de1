/*
 * Builds DiscoveryTeachingAdapter instances for injection: each get() creates a new adapter with
 * the no-argument constructor and passes it through the members injector, so no instance is shared
 * between calls.
 */
package com.jalvelix.android.page.home.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DiscoveryTeachingAdapterFactory implements Factory<DiscoveryTeachingAdapter> {
  private final MembersInjector<DiscoveryTeachingAdapter> membersInjector;

  public DiscoveryTeachingAdapterFactory(MembersInjector<DiscoveryTeachingAdapter> membersInjector) {

    // Checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DiscoveryTeachingAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new DiscoveryTeachingAdapter());
  }

  public static Factory<DiscoveryTeachingAdapter> create(
      MembersInjector<DiscoveryTeachingAdapter> membersInjector) {
    return new DiscoveryTeachingAdapterFactory(membersInjector);
  }
}
