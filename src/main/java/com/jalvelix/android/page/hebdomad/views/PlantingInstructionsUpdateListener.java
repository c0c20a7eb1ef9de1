/*
 * Turns each ValueAnimator frame into a call on PlantingInstructionsView. Every frame carries the
 * fixed index given at creation, so one view can tell several running animators apart.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.animation.ValueAnimator;

final class PlantingInstructionsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final PlantingInstructionsView view;
  private final int index;

  private PlantingInstructionsUpdateListener(PlantingInstructionsView view, int index) {
    this.view = view;
    this.index = index;
  }

  public static ValueAnimator.AnimatorUpdateListener create(PlantingInstructionsView view,
      int index) {
    return new PlantingInstructionsUpdateListener(view, index);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    view.onProgressUpdate(index, animation);
  }
}
