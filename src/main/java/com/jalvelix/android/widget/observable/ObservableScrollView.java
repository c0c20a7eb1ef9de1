/*
 * Extends ScrollView to report scroll positions, finger-down and finger-up events, and the
 * direction of each vertical scroll step. onInterceptTouchEvent and onTouchEvent track whether a
 * drag is under way, whether this gesture has scrolled yet, and the scroll position when the
 * finger went down. onScrollChanged hands the first two to the callbacks with each new position.
 * On up or cancel, the current position is compared with the down position to choose a
 * ScrollState.
 */
package com.jalvelix.android.widget.observable;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling and touches to {@link ObservableScrollViewCallbacks},
 * and the direction of each scroll step to an {@link ISmartScrollChangedListener}.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Hears the direction of the scrolling.
     */
    public interface ISmartScrollChangedListener {

        /**
         * The content scrolled; scrolledDown is true when it moved towards its bottom, false
         * towards its top.
         */
        void onScrolledUpAndDown(boolean scrolledDown);
    }

    @Nullable
    private ObservableScrollViewCallbacks callbacks;
    @Nullable
    private ISmartScrollChangedListener smartScrollChangedListener;
    /**
     * Set by a down or a move, and cleared on up or cancel and at the start of each intercepted
     * down.
     */
    private boolean dragging;
    /**
     * True from a new down until the first scroll change seen while dragging; scrolls after the
     * finger lifts leave it unchanged.
     */
    private boolean firstScroll;
    /**
     * Scroll position when the finger went down.
     */
    private int downScrollY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewCallbacks(@Nullable ObservableScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setScanScrollChangedListener(@Nullable ISmartScrollChangedListener listener) {
        this.smartScrollChangedListener = listener;
    }

    /**
     * The scroll position, px from the top.
     */
    public int getCurrentScrollY() {
        return getScrollY();
    }

    /**
     * Scrolls at once to y px from the top.
     */
    public void scrollVerticallyTo(int y) {
        scrollTo(0, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            // The callbacks hear the flag before it is cleared, so the first scroll of a drag
            // reports firstScroll true.
            callbacks.onScrollChanged(t, firstScroll, dragging);
        }
        if (dragging) {
            firstScroll = false;
        }
        // A change with equal t, such as a horizontal-only move, sends no direction; t above oldt
        // means the content moved towards its bottom.
        if (smartScrollChangedListener != null && t != oldt) {
            smartScrollChangedListener.onScrolledUpAndDown(t > oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Resetting the flag first makes onDown treat this as a new gesture, then onDown sets
            // dragging again.
            dragging = false;
            onDown();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Here onDown acts only while dragging is false, so a down already handled in
                // onInterceptTouchEvent is not reported twice.
                onDown();
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (callbacks != null) {
                    int scrollY = getScrollY();
                    // For example, down at 100 and up at 250 gives UP, up at 100 gives STOP, and
                    // up at 40 gives DOWN.
                    ScrollState state = scrollY == downScrollY ? ScrollState.STOP
                            : scrollY > downScrollY ? ScrollState.UP : ScrollState.DOWN;
                    callbacks.onUpOrCancelMotionEvent(state);
                }
                break;
            default:
                break;
        }
        // Every event still reaches ScrollView, so its own scrolling and flinging are unchanged.
        return super.onTouchEvent(ev);
    }

    private void onDown() {
        if (!dragging) {
            firstScroll = true;
            downScrollY = getScrollY();
            if (callbacks != null) {
                callbacks.onDownMotionEvent();
            }
        }
        // The flag is set even before any move, which is what makes a second onDown in the same
        // gesture do nothing.
        dragging = true;
    }
}
