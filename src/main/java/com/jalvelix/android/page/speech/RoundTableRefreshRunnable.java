/*
 * Runnable bound to one RoundTableActivity that calls the activity's showNextMessage each time it
 * runs.
 */
package com.jalvelix.android.page.speech;


final class RoundTableRefreshRunnable implements Runnable {
  private final RoundTableActivity activity;

  private RoundTableRefreshRunnable(RoundTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showNextMessage();
  }

  public static Runnable create(RoundTableActivity activity) {
    return new RoundTableRefreshRunnable(activity);
  }
}
