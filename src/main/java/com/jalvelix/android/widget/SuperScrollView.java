package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scroll view that reports each change of its scroll position to a listener.
 */
public class SuperScrollView extends NestedScrollView {

    /**
     * Hears the scroll position change.
     */
    public interface OnScrollListener {

        /**
         * The content scrolled from oldScrollY to scrollY (px from the top).
         */
        void onScrollChanged(SuperScrollView view, int scrollY, int oldScrollY);
    }

    @Nullable
    private OnScrollListener onScrollListener;

    public SuperScrollView(Context context) {
        super(context);
    }

    public SuperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(@Nullable OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * The scrolled content (the only child), null when there is none.
     */
    @Nullable
    public View getView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, t, oldt);
        }
    }
}
