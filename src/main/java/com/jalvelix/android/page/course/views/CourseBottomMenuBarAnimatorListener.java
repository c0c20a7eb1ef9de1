/*
 * Adapts ValueAnimator updates to CourseBottomMenuBar. On every animation frame it passes the
 * animator itself to the bar's applyAnimatedTranslation, which can read the current animated value
 * from it.
 */
package com.jalvelix.android.page.course.views;

import android.animation.ValueAnimator;

final class CourseBottomMenuBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final CourseBottomMenuBar owner;

    private CourseBottomMenuBarAnimatorListener(CourseBottomMenuBar bar) {
        owner = bar;
    }

    public static ValueAnimator.AnimatorUpdateListener create(CourseBottomMenuBar bar) {
        return new CourseBottomMenuBarAnimatorListener(bar);
    }

    private static ValueAnimator.AnimatorUpdateListener createCopy(CourseBottomMenuBar bar) {
        return new CourseBottomMenuBarAnimatorListener(bar);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        owner.applyAnimatedTranslation(animator);
    }
}
