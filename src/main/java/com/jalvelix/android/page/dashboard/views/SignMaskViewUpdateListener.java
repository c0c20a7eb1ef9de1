/*
 * Animator update listener that forwards every frame's ValueAnimator to the mask view's
 * onMaskAnimationUpdate. It passes the mask animation listener given to create along with it, so
 * the mask view receives both on each frame.
 */
package com.jalvelix.android.page.dashboard.views;

import android.animation.ValueAnimator;

final class SignMaskViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final SignMaskView maskView;
  private final SignMaskView.OnMaskAnimationListener listener;

  private SignMaskViewUpdateListener(SignMaskView maskView, SignMaskView.OnMaskAnimationListener listener) {
    this.maskView = maskView;
    this.listener = listener;
  }

  public static ValueAnimator.AnimatorUpdateListener create(SignMaskView maskView, SignMaskView.OnMaskAnimationListener listener) {
    return new SignMaskViewUpdateListener(maskView, listener);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
        maskView.onMaskAnimationUpdate(listener, animation);
  }
}
