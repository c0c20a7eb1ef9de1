/*
 * Forwards each update of a ValueAnimator to CheckInActivity.onTranslationUpdate, passing the
 * animator itself. The activity is captured once through create and is referenced for as long as
 * the listener stays attached.
 */
package com.jalvelix.android.page.dashboard;

import android.animation.ValueAnimator;

final class CheckInActivityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final CheckInActivity activity;

  private CheckInActivityAnimatorListener(CheckInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    activity.onTranslationUpdate(animation);
  }

  public static ValueAnimator.AnimatorUpdateListener create(CheckInActivity activity) {
    return new CheckInActivityAnimatorListener(activity);
  }

  private static ValueAnimator.AnimatorUpdateListener newInstance(CheckInActivity activity) {
    return new CheckInActivityAnimatorListener(activity);
  }
}
