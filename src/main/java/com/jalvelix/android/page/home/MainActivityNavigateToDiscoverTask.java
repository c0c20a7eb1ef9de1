package com.jalvelix.android.page.home;

/**
 * Runnable that calls navigateToDiscover on the MainActivity captured by create, each time it
 * runs.
 */
final class MainActivityNavigateToDiscoverTask implements Runnable {
  private final MainActivity activity;

  private MainActivityNavigateToDiscoverTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.navigateToDiscover();
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityNavigateToDiscoverTask(activity);
  }
}
