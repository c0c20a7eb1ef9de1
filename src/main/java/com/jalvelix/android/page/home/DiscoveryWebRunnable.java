/*
 * Runnable that calls the activity's reloadWebPage each time it runs, keeping the activity
 * referenced until the runnable is dropped.
 */
package com.jalvelix.android.page.home;

final class DiscoveryWebRunnable implements Runnable {
  private final DiscoveryWebActivity activity;

  private DiscoveryWebRunnable(DiscoveryWebActivity activity) {  
    this.activity = activity;
  }

  @Override
  public void run() {  
    activity.reloadWebPage();
  }

  public static Runnable create(DiscoveryWebActivity activity) {  
      return new DiscoveryWebRunnable(activity);
  }
}
