/*
 * Switch view whose drawing depends on one animated value, position. setOn records the new state
 * at once, then animates position from wherever it is to 0 or 1, and onDraw blends the track
 * colour and places the knob from that value. A tap calls setOn with the opposite state. The
 * listener hears a state only when its slide finishes, so an interrupted slide reports nothing.
 */
package com.jalvelix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.android.utils.ClickUtils;

import me.jalvelix.android.R;

/**
 * On/off switch drawn as a rounded track with a round knob that slides across. A tap flips
 * it. Every change of state, by a tap or by {@link #setOn}, slides the knob and then tells the
 * listener.
 */
public class ShSwitchView extends View {

    /**
     * Hears the switch changing state.
     */
    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private static final long DURATION = 200L;
    private static final int OFF_COLOR = 0xFFE5E5E5;
    private static final int KNOB_COLOR = 0xFFFFFFFF;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor;
    private final int knobInset;

    private boolean on;
    /**
     * Knob position, 0 (off) to 1 (on).
     */
    private float position;
    @Nullable
    private ValueAnimator animator;
    @Nullable
    private OnSwitchStateChangeListener listener;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onColor = ContextCompat.getColor(context, R.color.colorAccent);
        knobInset = ClickUtils.dpToPx(context, 2);
        knobPaint.setColor(KNOB_COLOR);
        setClickable(true);
        setOnClickListener(v -> setOn(!on));
    }

    public void setOnSwitchStateChangeListener(@Nullable OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Slides to the state, then tells the listener; does nothing when already in it.
     */
    public void setOn(boolean on) {
        if (this.on == on) {
            return;
        }
        // The state changes before the slide, so isOn and a second tap mid-slide already see the
        // new value.
        this.on = on;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current position lets a reversed tap slide back from mid-way instead
        // of jumping.
        animator = ValueAnimator.ofFloat(position, on ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        // Copy of the requested state, held by the listener of this one animation.
        final boolean state = on;
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling an animator also calls onAnimationEnd, so this flag keeps a
                // superseded slide from reporting.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onSwitchStateChange(state);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 50 by 30 dp; resolveSize keeps a size the parent fixes.
        int width = resolveSize(ClickUtils.dpToPx(getContext(), 50), widthMeasureSpec);
        int height = resolveSize(ClickUtils.dpToPx(getContext(), 30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        // The track colour moves from OFF_COLOR to the accent colour as the knob moves.
        trackPaint.setColor(blend(OFF_COLOR, onColor, position));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The knob is a circle inset from the track's edges by knobInset.
        float knobRadius = radius - knobInset;
        // The knob centre travels from radius to width minus radius: at 50 by 30 px, from 15 to
        // 35.
        float cx = radius + (width - 2 * radius) * position;
        canvas.drawCircle(cx, radius, knobRadius, knobPaint);
    }

    /**
     * Linear blend of each 8-bit ARGB channel: a channel of 200 going to 100 at ratio 0.25 gives
     * 175. Ratio 0 returns from, and ratio 1 returns to.
     */
    private static int blend(int from, int to, float ratio) {
        int a = (int) (((from >>> 24) & 0xFF) * (1 - ratio) + ((to >>> 24) & 0xFF) * ratio);
        int r = (int) (((from >> 16) & 0xFF) * (1 - ratio) + ((to >> 16) & 0xFF) * ratio);
        int g = (int) (((from >> 8) & 0xFF) * (1 - ratio) + ((to >> 8) & 0xFF) * ratio);
        int b = (int) ((from & 0xFF) * (1 - ratio) + (to & 0xFF) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
