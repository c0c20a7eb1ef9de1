/*
 * Adapts RoundTableCommentsActivity.stopSwipeRefresh to a Runnable so the call can be deferred.
 * The runnable holds its activity reference until it is run or dropped, and create is its only
 * accessible factory.
 */
package com.jalvelix.android.page.speech;

final class RoundTableCommentsActivityRunnable implements Runnable {
  private final RoundTableCommentsActivity activity;

  private RoundTableCommentsActivityRunnable(RoundTableCommentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.stopSwipeRefresh();
  }

  public static Runnable create(RoundTableCommentsActivity activity) {
    return new RoundTableCommentsActivityRunnable(activity);
  }

  private static Runnable newInstance(RoundTableCommentsActivity activity) {
    return new RoundTableCommentsActivityRunnable(activity);
  }
}
