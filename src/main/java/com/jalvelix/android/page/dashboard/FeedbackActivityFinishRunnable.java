/*
 * Wraps FeedbackActivity.finish as a Runnable, so closing the activity captured at creation can be
 * scheduled and then performed by whatever runs the Runnable.
 */
package com.jalvelix.android.page.dashboard;

final class FeedbackActivityFinishRunnable implements Runnable {
  private final FeedbackActivity activity;

  private FeedbackActivityFinishRunnable(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }

  public static Runnable create(FeedbackActivity activity) {
    return new FeedbackActivityFinishRunnable(activity);
  }

  private static Runnable newInstance(FeedbackActivity activity) {
    return new FeedbackActivityFinishRunnable(activity);
  }
}
