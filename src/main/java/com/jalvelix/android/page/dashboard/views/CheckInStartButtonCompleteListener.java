/*
 * Animation-end callback that tells the check-in start button to stop spinning. create wraps the
 * button and returns the listener typed only as the AnimationEndListener interface.
 */
package com.jalvelix.android.page.dashboard.views;

import com.jalvelix.android.utils.anim.ClickObservables;

final class CheckInStartButtonCompleteListener implements ClickObservables.AnimationEndListener {
  private final CheckInStartButton button;

  private CheckInStartButtonCompleteListener(CheckInStartButton button) {
    this.button = button;
  }

  public static ClickObservables.AnimationEndListener create(CheckInStartButton button) {
    return new CheckInStartButtonCompleteListener(button);
  }

  @Override
  public void onAnimationEnd() {
        button.stopSpinning();
  }
}
