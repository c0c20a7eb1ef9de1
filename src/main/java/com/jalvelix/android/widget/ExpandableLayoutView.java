package com.jalvelix.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Layout that shows its content (its first child) expanded to full height or collapsed to
 * nothing, and animates between the two on {@link #toggleExpansion()}.
 */
public class ExpandableLayoutView extends FrameLayout {

    private static final long DURATION = 300L;

    /**
     * Hears the layout expanding and collapsing.
     */
    public interface OnExpandListener {

        /**
         * A toggle finished; expanded is the new state. content is the layout's first child.
         */
        void onToggle(ExpandableLayoutView layout, View content, boolean expanded);

        /**
         * A step of a toggle: offset is the shown part of the content, 0 to 1; expanding tells
         * the direction.
         */
        void onExpandOffset(ExpandableLayoutView layout, View content, float offset, boolean expanding);
    }

    private boolean expanded = true;
    /**
     * Shown part of the content's height, 0 to 1.
     */
    private float fraction = 1f;
    @Nullable
    private ValueAnimator animator;
    @Nullable
    private OnExpandListener onExpandListener;

    public ExpandableLayoutView(Context context) {
        super(context);
    }

    public ExpandableLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnExpandListener(@Nullable OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sets the state; at once when immediate, else animated (the listener is told as for
     * {@link #toggleExpansion()}). Does nothing when already in that state.
     */
    public void setExpanded(boolean expand, boolean immediate) {
        if (immediate) {
            cancelAnimation();
            expanded = expand;
            fraction = expand ? 1f : 0f;
            requestLayout();
        } else if (expand != expanded) {
            toggleExpansion();
        }
    }

    /**
     * Animates to the other state, then tells the listener.
     */
    public void toggleExpansion() {
        cancelAnimation();
        final boolean expanding = !expanded;
        expanded = expanding;
        animator = ValueAnimator.ofFloat(fraction, expanding ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            requestLayout();
            if (onExpandListener != null) {
                onExpandListener.onExpandOffset(this, getContent(), fraction, expanding);
            }
            if (animation.getAnimatedFraction() >= 1f && onExpandListener != null) {
                onExpandListener.onToggle(this, getContent(), expanding);
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fraction < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
