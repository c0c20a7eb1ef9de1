/*
 * Wraps CheckInActivity.showCurrentPage as a Runnable, so that showing the page can be queued and
 * run later by whatever executes the Runnable, against the activity captured at creation.
 */
package com.jalvelix.android.page.dashboard;

final class CheckInActivityRunnable implements Runnable {
  private final CheckInActivity activity;

  private CheckInActivityRunnable(CheckInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showCurrentPage();
  }

  public static Runnable create(CheckInActivity activity) {
    return new CheckInActivityRunnable(activity);
  }

  private static Runnable newInstance(CheckInActivity activity) {
    return new CheckInActivityRunnable(activity);
  }
}
