/*
 * Runnable wrapper that calls bindClick on the given check-in start button each time it runs.
 */
package com.jalvelix.android.page.dashboard.views;

final class CheckInStartButtonRunnable implements Runnable {
  private final CheckInStartButton button;

  private CheckInStartButtonRunnable(CheckInStartButton button) {
    this.button = button;
  }

  public static Runnable create(CheckInStartButton button) {
    return new CheckInStartButtonRunnable(button);
  }

  @Override
  public void run() {
    button.bindClick();
  }
}
