/*
 * Animation-end callback that passes the stored start listener to the button's
 * showSpinnerAndNotify once the animation finishes. The button and the listener are final and set
 * through create, so a different pair needs a new instance.
 */
package com.jalvelix.android.page.dashboard.views;

import com.jalvelix.android.utils.anim.ClickObservables;

final class CheckInStartButtonEndListener implements ClickObservables.AnimationEndListener {
  private final CheckInStartButton button;
  private final CheckInStartButton.StartListener startListener;

  private CheckInStartButtonEndListener(CheckInStartButton button, CheckInStartButton.StartListener startListener) {
    this.button = button;
    this.startListener = startListener;
  }

  public static ClickObservables.AnimationEndListener create(CheckInStartButton button, CheckInStartButton.StartListener startListener) {
    return new CheckInStartButtonEndListener(button, startListener);
  }

  @Override
  public void onAnimationEnd() {
        button.showSpinnerAndNotify(startListener);
  }
}
