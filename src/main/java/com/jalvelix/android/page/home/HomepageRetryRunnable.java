/*
 * Runnable that calls the fragment's startGrowEntryAnimation, the same action as
 * HomepageReloadRunnable, and keeps the fragment referenced until discarded.
 */
package com.jalvelix.android.page.home;

final class HomepageRetryRunnable implements Runnable {
  private final HomepageFragment fragment;

  private HomepageRetryRunnable(HomepageFragment fragment) {  
    this.fragment = fragment;
  }

  @Override
  public void run() {  
    fragment.startGrowEntryAnimation();
  }

  public static Runnable create(HomepageFragment fragment) {  
      return new HomepageRetryRunnable(fragment);
  }
}
