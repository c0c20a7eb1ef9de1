/*
 * Runnable counterpart of the start step: each run calls stopTalentWeb on the activity captured by
 * create, wherever the runnable is posted or scheduled.
 */
package com.jalvelix.android.page.talent;

final class TalentWebStopRunnable implements Runnable {
  private final TalentWebActivity activity;

  private TalentWebStopRunnable(TalentWebActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(TalentWebActivity activity) {
    return new TalentWebStopRunnable(activity);
  }

  private static Runnable newInstance(TalentWebActivity activity) {
    return new TalentWebStopRunnable(activity);
  }

  @Override
  public void run() {
    activity.stopTalentWeb();
  }
}
