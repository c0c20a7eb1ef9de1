/*
 * A RelativeLayout that reports each size change to an optional OnResizeCallback and strips the
 * left, top and right system-window insets before the default handling sees them. Both inset
 * paths, fitSystemWindows on KitKat and later and onApplyWindowInsets on API 20 and later, record
 * those three values in mInsets and pass only the bottom inset on. Both are final, so subclasses
 * cannot bring back the default inset handling.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import java.util.Locale;

public class RelativeLayoutCompat extends RelativeLayout implements ResizeCallbackView {
	private static final String TAG = "ResizableRelativeLayout";
	private ResizeCallbackView.OnResizeCallback mOnResizeCallback;
	/**
	 * Indexes 0, 1 and 2 hold the left, top and right insets from the latest inset pass; either
	 * inset method overwrites them.
	 */
	private int[] mInsets = new int[4];

	public RelativeLayoutCompat(Context context) {
		super(context);
	}

	public RelativeLayoutCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public RelativeLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.d(TAG, String.format(Locale.CHINA, "onSizeChanged: %d, %d, %d, %d", w, h, oldw, oldh));
		// The callback is optional; with none set, the size change is only logged.
		if(mOnResizeCallback != null) {
			mOnResizeCallback.onResize(this, w, h, oldw, oldh);
		}
	}

	@Override
	@Deprecated
	protected final boolean fitSystemWindows(Rect insets) {
		// Get System Bar insets of top, left and right.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mInsets[0] = insets.left;
			mInsets[1] = insets.top;
			mInsets[2] = insets.right;

			// reset
			insets.left = 0;
			insets.top = 0;
			insets.right = 0;
		}
		return super.fitSystemWindows(insets);
	}

	@Override
	@RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
	public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			// Get System Bar insets of top, left and right.
			mInsets[0] = insets.getSystemWindowInsetLeft();
			mInsets[1] = insets.getSystemWindowInsetTop();
			mInsets[2] = insets.getSystemWindowInsetRight();
			Log.v(TAG, String.format("Window insets(left, top, right) - (%s, %s, %s)",
					mInsets[0], mInsets[1], mInsets[2])
			);

			// For example, insets of left 0, top 72, right 0 and bottom 840 reach super as (0, 0,
			// 0, 840), and whatever super returns is what this method returns.
			insets = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(
					0, // ignore outer left inset
					0, // ignore outer top inset
					0, // ignore outer right inset
					insets.getSystemWindowInsetBottom() // keep the bottom inset
			));
		}
		return insets;
	}

	@Override
	public void setResizeCallback(ResizeCallbackView.OnResizeCallback onResize) {
		mOnResizeCallback = onResize;
	}
}
