/*
 * Wraps a call to owner.showWhenReady in a Runnable so it can be posted or scheduled; each run
 * calls it on the owner captured by create.
 */
package com.jalvelix.android.page.talent;

final class DetailsRefreshRunnable implements Runnable {
  private final DetailsWebView$1 owner;

  private DetailsRefreshRunnable(DetailsWebView$1 owner) {
    this.owner = owner;
  }

  public static Runnable create(DetailsWebView$1 owner) {
    return new DetailsRefreshRunnable(owner);
  }

  private static Runnable newInstance(DetailsWebView$1 owner) {
    return new DetailsRefreshRunnable(owner);
  }

  @Override
  public void run() {
    owner.showWhenReady();
  }
}
