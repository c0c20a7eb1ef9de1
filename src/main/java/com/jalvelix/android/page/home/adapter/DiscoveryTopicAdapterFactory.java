/*
 * Builds DiscoveryTopicAdapter instances for injection: each get() creates a new adapter and runs
 * member injection on it, so no instance is shared between calls.
 */
package com.jalvelix.android.page.home.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DiscoveryTopicAdapterFactory implements Factory<DiscoveryTopicAdapter> {
  private final MembersInjector<DiscoveryTopicAdapter> membersInjector;

  public DiscoveryTopicAdapterFactory(MembersInjector<DiscoveryTopicAdapter> membersInjector) {

    // Checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DiscoveryTopicAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new DiscoveryTopicAdapter());
  }

  public static Factory<DiscoveryTopicAdapter> create(
      MembersInjector<DiscoveryTopicAdapter> membersInjector) {
    return new DiscoveryTopicAdapterFactory(membersInjector);
  }
}
