package com.jalvelix.android.page.home;

/**
 * Runnable that calls navigateToDiscoverTab on the MainActivity captured by create, each time it
 * runs.
 */
final class MainActivityNavigateToDiscoverTabTask implements Runnable {
  private final MainActivity activity;

  private MainActivityNavigateToDiscoverTabTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.navigateToDiscoverTab();
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityNavigateToDiscoverTabTask(activity);
  }
}
