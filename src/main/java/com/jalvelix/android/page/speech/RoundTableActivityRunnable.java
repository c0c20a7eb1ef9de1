/*
 * Wraps a RoundTableActivity in a Runnable whose run calls showNextMessage on it, so that step can
 * be deferred. The private constructor leaves create as the only accessible factory.
 */
package com.jalvelix.android.page.speech;

final class RoundTableActivityRunnable implements Runnable {
  private final RoundTableActivity activity;

  private RoundTableActivityRunnable(RoundTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showNextMessage();
  }

  public static Runnable create(RoundTableActivity activity) {
    return new RoundTableActivityRunnable(activity);
  }

  private static Runnable newInstance(RoundTableActivity activity) {
    return new RoundTableActivityRunnable(activity);
  }
}
