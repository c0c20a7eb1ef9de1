package com.jalvelix.android.utils.anim;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Short alpha animations of buttons and labels, with a callback when one ends. Each method
 * starts its animation at once and returns a handle on which the end callback is set.
 */
public class ClickObservables {

    private static final long DURATION = 200L;

    /**
     * Alpha of a button dimmed by {@link #fadeIn} while it waits.
     */
    private static final float DIMMED_ALPHA = 0.5f;

    /**
     * Called once, on the main thread, when the animation ends.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * A running animation; see {@link #onEnd}.
     */
    public static class AnimationChain {

        @Nullable
        private AnimationEndListener listener;
        private boolean ended;

        AnimationChain(ViewPropertyAnimator animator) {
            animator.withEndAction(this::end).start();
        }

        /**
         * Sets the callback of the animation's end; when it has already ended, the callback is
         * called now.
         */
        public AnimationChain onEnd(@Nullable AnimationEndListener listener) {
            this.listener = listener;
            if (ended) {
                notifyEnd();
            }
            return this;
        }

        private void end() {
            ended = true;
            notifyEnd();
        }

        private void notifyEnd() {
            AnimationEndListener current = listener;
            listener = null;
            if (current != null) {
                current.onAnimationEnd();
            }
        }
    }

    private ClickObservables() {
    }

    /**
     * The label comes back: made visible and faded to full alpha.
     */
    public static AnimationChain animateIn(View view) {
        view.setVisibility(View.VISIBLE);
        return new AnimationChain(view.animate().alpha(1f).setDuration(DURATION));
    }

    /**
     * The label goes away: faded to alpha 0 (it keeps its place in the layout).
     */
    public static AnimationChain animateOut(View view) {
        return new AnimationChain(view.animate().alpha(0f).setDuration(DURATION));
    }

    /**
     * The button fades into its waiting look: dimmed to half alpha.
     */
    public static AnimationChain fadeIn(View view) {
        return new AnimationChain(view.animate().alpha(DIMMED_ALPHA).setDuration(DURATION));
    }

    /**
     * The button fades out of its waiting look: back to full alpha.
     */
    public static AnimationChain fadeOut(View view) {
        return new AnimationChain(view.animate().alpha(1f).setDuration(DURATION));
    }
}
