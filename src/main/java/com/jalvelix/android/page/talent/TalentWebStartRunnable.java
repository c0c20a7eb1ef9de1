/*
 * Runnable that calls startTalentWeb on the activity passed to create, so the start step can be
 * posted or scheduled instead of run inline.
 */
package com.jalvelix.android.page.talent;

final class TalentWebStartRunnable implements Runnable {
  private final TalentWebActivity activity;

  private TalentWebStartRunnable(TalentWebActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(TalentWebActivity activity) {
    return new TalentWebStartRunnable(activity);
  }

  private static Runnable newInstance(TalentWebActivity activity) {
    return new TalentWebStartRunnable(activity);
  }

  @Override
  public void run() {
    activity.startTalentWeb();
  }
}
