package com.jalvelix.android.page.home;

/**
 * Runnable that calls openActivitiesSection on the MainActivity captured by create, each time it
 * runs.
 */
final class MainActivityOpenActivitiesSectionTask implements Runnable {
  private final MainActivity activity;

  private MainActivityOpenActivitiesSectionTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.openActivitiesSection();
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityOpenActivitiesSectionTask(activity);
  }
}
