package com.jalvelix.android.page.speech;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Shows the activity's next message when run, and keeps the activity reachable until the runnable
 * is dropped.
 */
final class RoundTableRefreshRunnable implements Runnable {
  private final RoundTableActivity activity;

  private RoundTableRefreshRunnable(RoundTableActivity activity) {
    this.activity = activity;
  }

  @LambdaForm$Hidden
  @Override
  public void run() {
    activity.showNextMessage();
  }

  public static Runnable create(RoundTableActivity activity) {
    return new RoundTableRefreshRunnable(activity);
  }
}
