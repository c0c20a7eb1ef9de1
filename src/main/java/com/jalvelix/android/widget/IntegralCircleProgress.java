package com.jalvelix.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalvelix.android.utils.ClickUtils;

import me.jalvelix.android.R;

/**
 * Ring around the points of the check-in card: a light full circle and, from the top
 * clockwise, an arc for the share of the points in a total, drawn growing on each
 * {@link #updateProgress}.
 */
public class IntegralCircleProgress extends View {

    private static final long DURATION = 1000L;
    private static final int TRACK_COLOR = 0x33FFFFFF;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Share of the ring drawn, 0 to 1.
     */
    private float sweep;
    @Nullable
    private ValueAnimator animator;

    public IntegralCircleProgress(Context context) {
        this(context, null);
    }

    public IntegralCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = ClickUtils.dpToPx(context, 4);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(TRACK_COLOR);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Animates the arc from empty to points out of total (a full ring when points reach
     * total; empty for a total of 0 or less).
     */
    public void updateProgress(int points, int total) {
        float target = total <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) points / total));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            sweep = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arcPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, trackPaint);
        if (sweep > 0f) {
            canvas.drawArc(oval, -90f, 360f * sweep, false, arcPaint);
        }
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
