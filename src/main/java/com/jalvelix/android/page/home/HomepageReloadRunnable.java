/*
 * Runnable that calls the fragment's startGrowEntryAnimation each time it runs, the same call
 * HomepageRetryRunnable makes; it reloads nothing itself.
 */
package com.jalvelix.android.page.home;

final class HomepageReloadRunnable implements Runnable {
  private final HomepageFragment fragment;

  private HomepageReloadRunnable(HomepageFragment fragment) {  
    this.fragment = fragment;
  }

  @Override
  public void run() {  
    fragment.startGrowEntryAnimation();
  }

  public static Runnable create(HomepageFragment fragment) {  
      return new HomepageReloadRunnable(fragment);
  }
}
