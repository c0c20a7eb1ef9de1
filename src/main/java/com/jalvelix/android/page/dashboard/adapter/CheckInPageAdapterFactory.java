package com.jalvelix.android.page.dashboard.adapter;

/**
 * Each get() builds a new CheckInPageAdapter and returns b.a.j.a applied to membersInjector and
 * that instance. b() delegates to get().
 */
public final class CheckInPageAdapterFactory implements b.a.e_2 {
  private final b.g_2<CheckInPageAdapter> membersInjector;

  public CheckInPageAdapterFactory(b.g_2<CheckInPageAdapter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public CheckInPageAdapter get() {
    return b.a.j.a(membersInjector, new CheckInPageAdapter());
  }

  public static b.a.e_2<CheckInPageAdapter> create(b.g_2<CheckInPageAdapter> membersInjector) {
    return new CheckInPageAdapterFactory(membersInjector);
  }
}
