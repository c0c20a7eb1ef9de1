/*
 * Runnable that calls the fragment's reloadData each time it runs, holding the fragment referenced
 * until the runnable is discarded.
 */
package com.jalvelix.android.page.home;

final class HomepageRefreshRunnable implements Runnable {
  private final HomepageFragment fragment;

  private HomepageRefreshRunnable(HomepageFragment fragment) {  
    this.fragment = fragment;
  }

  @Override
  public void run() {  
    fragment.reloadData();
  }

  public static Runnable create(HomepageFragment fragment) {  
      return new HomepageRefreshRunnable(fragment);
  }
}
