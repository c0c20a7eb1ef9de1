/*
 * Passes each frame of a ValueAnimator to MembershipDetailsActivity.onGrowthProgressUpdate,
 * together with a boolean and a float fixed when the listener was created. Because those two
 * values are set per instance, each listener serves one animation setup, and a different flag or
 * value needs a new listener from create.
 */
package com.jalvelix.android.page.membership;

import android.animation.ValueAnimator;

final class MembershipDetailsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final MembershipDetailsActivity activity;
  private final boolean                 flag;
  private final float                   value;

  private MembershipDetailsAnimatorListener(
      MembershipDetailsActivity activity, boolean flag, float value) {
    this.activity = activity;
    this.flag = flag;
    this.value = value;
  }

  private static ValueAnimator.AnimatorUpdateListener newListener(
      MembershipDetailsActivity activity, boolean flag, float value) {
    return new MembershipDetailsAnimatorListener(activity, flag, value);
  }

  public static ValueAnimator.AnimatorUpdateListener create(
      MembershipDetailsActivity activity, boolean flag, float value) {
    return new MembershipDetailsAnimatorListener(activity, flag, value);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    activity.onGrowthProgressUpdate(flag, value, animator);
  }
}
