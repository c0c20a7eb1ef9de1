package com.jalvelix.android.page.dashboard.adapter;

/**
 * Each get() builds a new RewardItemAdapter and returns b.a.j.a applied to membersInjector and
 * that instance. b() delegates to get().
 */
public final class RewardItemAdapterFactory implements b.a.e_2 {
  private final b.g_2<RewardItemAdapter> membersInjector;

  public RewardItemAdapterFactory(b.g_2<RewardItemAdapter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public RewardItemAdapter get() {
    return b.a.j.a(membersInjector, new RewardItemAdapter());
  }

  public static b.a.e_2<RewardItemAdapter> create(
      b.g_2<RewardItemAdapter> membersInjector) {
    return new RewardItemAdapterFactory(membersInjector);
  }
}
