/*
 * Spinning indicator that keeps itself animating. While it is spinning and visible, each onDraw
 * advances the arc angle by the time since the previous frame and posts the next frame. A zero
 * lastFrameTime means there is no previous frame, so spin and a return to visibility reset it, and
 * the first frame after either does not jump. onSizeChanged fits the arc's square once per size,
 * and onDraw only reads it.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import me.jalvelix.android.R;

/**
 * Indeterminate loading indicator: an arc turning around the centre of the view while spinning.
 * It spins from creation until {@link #stopSpinning()}.
 */
public class ProgressWheel extends View {

    /**
     * Degrees the arc turns per second.
     */
    private static final float SPIN_SPEED = 270f;
    private static final float ARC_SWEEP = 270f;
    private static final float BAR_WIDTH_DP = 3f;
    /**
     * Size of the wheel when the layout leaves it to the view (wrap_content).
     */
    private static final float DEFAULT_SIZE_DP = 40f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private boolean spinning = true;
    private float angle;
    private long lastFrameTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_WIDTH_DP,
                getResources().getDisplayMetrics()));
        barPaint.setColor(ContextCompat.getColor(context, R.color.colorAccentBright));
    }

    public void setBarColor(@ColorInt int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void spin() {
        if (!spinning) {
            spinning = true;
            // A stale time would count the whole stopped period as movement on the next frame.
            lastFrameTime = 0;
            invalidate();
        }
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 40 dp plus padding; resolveSize keeps an exact size from the parent and caps this
        // at an at-most limit.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP,
                getResources().getDisplayMetrics()));
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = barPaint.getStrokeWidth() / 2;
        // The arc uses the largest square that fits inside the padding, centred on the longer
        // side: for 100 x 60 px and no padding, size is 60, left is 20 and top is 0. The bounds
        // are then inset by half the stroke width so the stroke stays inside the view.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spinning) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (lastFrameTime != 0) {
            // Speed times elapsed seconds, wrapped to under 360: a 16 ms frame adds 4.32 degrees.
            angle = (angle + SPIN_SPEED * (now - lastFrameTime) / 1000f) % 360f;
        }
        lastFrameTime = now;
        // Subtracting 90 puts angle 0 at the top of the circle.
        canvas.drawArc(arcBounds, angle - 90f, ARC_SWEEP, false, barPaint);
        // The loop stops itself once the view is not VISIBLE, and onVisibilityChanged starts it
        // again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            lastFrameTime = 0;
            invalidate();
        }
    }
}
