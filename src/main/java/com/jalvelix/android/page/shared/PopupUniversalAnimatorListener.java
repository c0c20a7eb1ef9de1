/*
 * Animator update listener that passes the window fixed at creation and the animator to
 * applyWindowAlpha on the bound PopupUniversalActivity on every animation frame.
 */
package com.jalvelix.android.page.shared;

import android.animation.ValueAnimator;
import android.view.Window;

final class PopupUniversalAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final PopupUniversalActivity activity;
  private final Window window;

  private PopupUniversalAnimatorListener(PopupUniversalActivity activity, Window window) {
    this.activity = activity;
    this.window = window;
  }

  public static ValueAnimator.AnimatorUpdateListener create(PopupUniversalActivity activity,
      Window window) {
    return new PopupUniversalAnimatorListener(activity, window);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator itself is passed rather than a value read from it, so applyWindowAlpha can read
    // whatever the animator holds on the current frame.
    activity.applyWindowAlpha(window, animator);
  }
}
