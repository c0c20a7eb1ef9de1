/*
 * Wraps RoundTableGuideActivity.scrollToTop in a Runnable so the scroll can run later. It holds
 * only its activity reference, and create is the only accessible factory.
 */
package com.jalvelix.android.page.speech;

final class RoundTableGuideActivityRunnable implements Runnable {
  private final RoundTableGuideActivity activity;

  private RoundTableGuideActivityRunnable(RoundTableGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.scrollToTop();
  }

  public static Runnable create(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivityRunnable(activity);
  }

  private static Runnable newInstance(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivityRunnable(activity);
  }
}
