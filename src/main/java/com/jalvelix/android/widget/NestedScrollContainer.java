/*
 * A NestedScrollView that takes over a touch gesture once the finger has moved vertically more
 * than the system touch slop, so child views do not keep vertical drags.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class NestedScrollContainer extends NestedScrollView {

    private int mTouchSlop;
    private int mTouchedX;
    private int mTouchedY;

    public NestedScrollContainer(Context context) {
        this(context, null);
    }

    public NestedScrollContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchedX = (int) ev.getRawX();
                mTouchedY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured in raw screen coordinates from the ACTION_DOWN point. With
                // a slop of 16 px, a 20 px vertical move intercepts, while horizontal movement
                // alone falls through to super.
                int dy = Math.abs((int) ev.getRawY() - mTouchedY);
                // if y movement greater than touch slop, we intercept the touch event
                if (dy > mTouchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
