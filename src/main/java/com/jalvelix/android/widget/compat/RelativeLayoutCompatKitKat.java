/*
 * A RelativeLayout that passes every size change to an optional resize callback. On KitKat and
 * newer it also removes the left, top and right system-window insets before the standard inset
 * handling runs, and keeps their values in an array. The callback is set through setResizeCallback
 * and is called from onSizeChanged after the superclass has updated.
 */
package com.jalvelix.android.widget.compat;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.jalvelix.android.widget.ResizeCallbackView;

import java.util.Locale;

public class RelativeLayoutCompatKitKat extends RelativeLayout implements ResizeCallbackView {

    private static final String TAG = "ResizableRelativeLayout";

    /**
     * Holds the left, top and right insets at indices 0 to 2; this class never writes index 3.
     */
    private int[] mInsets = new int[4];

    private OnResizeCallback mOnResizeCallback;

    public RelativeLayoutCompatKitKat(Context context) {
        super(context);
    }

    public RelativeLayoutCompatKitKat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutCompatKitKat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, String.format(Locale.CHINA, "onSizeChanged: %d, %d, %d, %d", w, h, oldw, oldh));
        if (mOnResizeCallback != null) {
            mOnResizeCallback.onResize(this, w, h, oldw, oldh);
        }
    }

    @Deprecated
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // Only the bottom inset reaches super.fitSystemWindows, so any inset padding the parent
        // applies covers the bottom edge alone. Before KitKat the insets pass through unchanged,
        // and because the method is final, subclasses cannot change this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mInsets[0] = insets.left;
            mInsets[1] = insets.top;
            mInsets[2] = insets.right;
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public void setResizeCallback(OnResizeCallback mOnResizeCallback) {
        this.mOnResizeCallback = mOnResizeCallback;
    }
}
