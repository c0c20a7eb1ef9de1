package com.jalvelix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Drives the page-load bar of a web page so that it moves smoothly: on a start it creeps
 * slowly towards 90% while nothing is reported, each reported progress is animated to, and at
 * 100% the bar fills and then fades out.
 */
public class SlowlyProgressBar {

    private static final int MAX = 100;
    /**
     * Where the bar creeps to while the page reports nothing.
     */
    private static final int CREEP_TARGET = 90;
    private static final long CREEP_DURATION = 8000L;
    private static final long STEP_DURATION = 300L;
    private static final long FADE_DURATION = 300L;

    @Nullable
    private ProgressBar progressBar;
    @Nullable
    private Animator animator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setMax(MAX);
    }

    /**
     * A page started loading: the bar shows from 0 and creeps forward.
     */
    public void onProgressStart() {
        if (progressBar == null) {
            return;
        }
        cancel();
        progressBar.setAlpha(1f);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        animateTo(CREEP_TARGET, CREEP_DURATION);
    }

    /**
     * The page reports progress (0 to 100); the bar never moves back.
     */
    public void onProgressChange(int newProgress) {
        if (progressBar == null) {
            return;
        }
        if (newProgress >= MAX) {
            cancel();
            ObjectAnimator fill = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), MAX);
            fill.setDuration(STEP_DURATION);
            ObjectAnimator fade = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
            fade.setDuration(FADE_DURATION);
            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setAlpha(1f);
                    }
                }
            });
            android.animation.AnimatorSet set = new android.animation.AnimatorSet();
            set.playSequentially(fill, fade);
            animator = set;
            set.start();
        } else if (newProgress > progressBar.getProgress()) {
            cancel();
            progressBar.setVisibility(View.VISIBLE);
            animateTo(newProgress, STEP_DURATION);
        }
    }

    private void animateTo(int target, long duration) {
        ObjectAnimator move = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), target);
        move.setDuration(duration);
        move.setInterpolator(new DecelerateInterpolator());
        animator = move;
        move.start();
    }

    private void cancel() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Stops the animations and lets the bar go; later calls do nothing.
     */
    public void destroy() {
        cancel();
        progressBar = null;
    }
}
