package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Scroll view that reports when a scroll reaches its bottom border.
 */
public class BorderScrollView extends NestedScrollView {

    /**
     * Hears the scroll view reaching its bottom.
     */
    public interface OnBorderListener {

        /**
         * A scroll step ended with the content at its bottom; called on every such step.
         */
        void onBottom();
    }

    @Nullable
    private OnBorderListener onBorderListener;

    public BorderScrollView(Context context) {
        super(context);
    }

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBorderListener(@Nullable OnBorderListener listener) {
        this.onBorderListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onBorderListener != null && t > oldt && !canScrollVertically(1)) {
            onBorderListener.onBottom();
        }
    }
}
