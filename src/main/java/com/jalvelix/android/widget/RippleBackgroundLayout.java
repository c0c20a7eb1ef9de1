/*
 * Background of circles drawn behind the children. One endless linear animator moves a shared
 * phase from 0 to 1 every three seconds, and onDraw derives from it the radius and alpha of each
 * of the RIPPLE_COUNT circles. Stopping drops the animator, which onDraw reads as the signal to
 * draw nothing.
 */
package com.jalvelix.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import me.jalvelix.android.R;

/**
 * Layout that, while its ripple runs, draws behind its children circles that grow from its
 * centre to its edge and fade out, one after another, to invite a tap.
 */
public class RippleBackgroundLayout extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000L;
    private static final int MAX_ALPHA = 0x66;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Progress of the whole cycle, 0 to 1; each ripple is offset by 1/RIPPLE_COUNT.
     */
    private float phase;
    @Nullable
    private ValueAnimator animator;

    public RippleBackgroundLayout(Context context) {
        this(context, null);
    }

    public RippleBackgroundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips its own onDraw unless this flag is cleared, and the ripples are drawn
        // there.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.bg_oval_green_69));
    }

    /**
     * Starts the ripples; does nothing while they run.
     */
    public void startRippleAnimation() {
        if (isRippleAnimationRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops the ripples and clears them.
     */
    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Redraws once more so the last circles vanish.
        invalidate();
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // Keeps only the colour's RGB bits so each circle can set its own alpha.
        int baseColor = paint.getColor() & 0x00FFFFFF;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Circles are spread evenly over the cycle: at phase 0.5 the three progresses are 0.5,
            // 0.83 and 0.17 (1.17 wrapped).
            float progress = (phase + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls from MAX_ALPHA to none as the radius grows, so each circle fades out as
            // it reaches maxRadius, the nearer edge.
            paint.setColor(baseColor | ((int) (MAX_ALPHA * (1f - progress)) << 24));
            canvas.drawCircle(cx, cy, maxRadius * progress, paint);
        }
        // Leaves the paint with the base colour at full alpha after the loop's per-circle changes.
        paint.setColor(baseColor | 0xFF000000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a detached view.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
