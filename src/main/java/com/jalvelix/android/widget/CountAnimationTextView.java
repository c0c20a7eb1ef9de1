package com.jalvelix.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

/**
 * Text view showing a number that counts from one value to another (see
 * {@link #countAnimation}). Setters return the view, so they chain.
 */
public class CountAnimationTextView extends AppCompatTextView {

    private static final long DEFAULT_DURATION = 1000L;

    private long duration = DEFAULT_DURATION;
    @Nullable
    private Interpolator interpolator;
    @Nullable
    private ValueAnimator animator;

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Length of a count, in ms.
     */
    public CountAnimationTextView setAnimationDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Pace of a count; linear when none is set.
     */
    public CountAnimationTextView setInterpolator(@Nullable Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Shows the numbers from start to end in turn over the duration, ending on end. A count
     * still running is cancelled first.
     */
    public void countAnimation(int start, int end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
