/*
 * Captures an ObjectAnimator and, when run, calls its reverse(), which plays the animation
 * backwards. Wrapping the call as a Runnable lets the reversal be scheduled for later instead of
 * called directly.
 */
package com.jalvelix.android.page.home;

import android.animation.ObjectAnimator;

final class AnimatorReverseRunner implements Runnable {
    private final ObjectAnimator animator;

    private AnimatorReverseRunner(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    public static Runnable create(ObjectAnimator objectAnimator) {
        return new AnimatorReverseRunner(objectAnimator);
    }

    private static Runnable newInstance(ObjectAnimator objectAnimator) {
        return new AnimatorReverseRunner(objectAnimator);
    }

    @Override
    public void run() {
        this.animator.reverse();
    }
}
