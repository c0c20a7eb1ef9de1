/*
 * Links a CheckInStartButton's ready signal to the check-in. When the button calls onReady, the
 * activity captured at creation runs performCheckIn. The private constructor means instances come
 * only from the static factories.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.views.CheckInStartButton;

final class CheckInActivityStartListener implements CheckInStartButton.StartListener {
  private final CheckInActivity activity;

  private CheckInActivityStartListener(CheckInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReady() {
    activity.performCheckIn();
  }

  public static CheckInStartButton.StartListener create(CheckInActivity activity) {
    return new CheckInActivityStartListener(activity);
  }

  private static CheckInStartButton.StartListener newInstance(CheckInActivity activity) {
    return new CheckInActivityStartListener(activity);
  }
}
