package com.jalvelix.android.page.home;

/**
 * Runnable that calls openDiscoverSection on the MainActivity captured by create, each time it
 * runs.
 */
final class MainActivityOpenDiscoverSectionTask implements Runnable {
  private final MainActivity activity;

  private MainActivityOpenDiscoverSectionTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.openDiscoverSection();
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityOpenDiscoverSectionTask(activity);
  }
}
