/*
 * Dagger provider for RewardItemAdapter instances; each is built with the no-argument constructor
 * and then member-injected.
 */
package com.jalvelix.android.page.dashboard.adapter;

/**
 * Each get() builds a new RewardItemAdapter and returns injectMembers applied to membersInjector and
 * that instance.
 */
public final class RewardItemAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<RewardItemAdapter> membersInjector;

  public RewardItemAdapterFactory(dagger.MembersInjector<RewardItemAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public RewardItemAdapter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new RewardItemAdapter());
  }

  /**
   * Static entry point that only wraps the given injector in a new factory.
   */
  public static dagger.internal.Factory<RewardItemAdapter> create(
      dagger.MembersInjector<RewardItemAdapter> membersInjector) {
    return new RewardItemAdapterFactory(membersInjector);
  }
}
