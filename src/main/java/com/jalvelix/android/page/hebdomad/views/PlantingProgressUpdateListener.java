/*
 * Lets a ValueAnimator drive the tree scaling in PlantingProgressView. The listener keeps no state
 * apart from the view, and the view reads what it needs from the animator passed in on each frame.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.animation.ValueAnimator;

/**
 * Forwards every animation frame to PlantingProgressView.updateTreeScale.
 */
final class PlantingProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final PlantingProgressView view;

  private PlantingProgressUpdateListener(PlantingProgressView view) {
    this.view = view;
  }

  /**
   * Static factory typed as the interface; the constructor is private, so this is the only way to
   * build one.
   */
  public static ValueAnimator.AnimatorUpdateListener create(PlantingProgressView view) {
    return new PlantingProgressUpdateListener(view);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    view.updateTreeScale(animation);
  }
}
