/*
 * Dagger provider for CheckInPageAdapter instances; each request builds a new adapter, so no two
 * callers share one.
 */
package com.jalvelix.android.page.dashboard.adapter;

/**
 * Each get() builds a new CheckInPageAdapter and returns injectMembers applied to membersInjector and
 * that instance.
 */
public final class CheckInPageAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<CheckInPageAdapter> membersInjector;

  public CheckInPageAdapterFactory(dagger.MembersInjector<CheckInPageAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CheckInPageAdapter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CheckInPageAdapter());
  }

  /**
   * Static entry point that only wraps the given injector in a new factory.
   */
  public static dagger.internal.Factory<CheckInPageAdapter> create(dagger.MembersInjector<CheckInPageAdapter> membersInjector) {
    return new CheckInPageAdapterFactory(membersInjector);
  }
}
