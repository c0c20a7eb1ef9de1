package com.jalvelix.android.widget.observable;

/**
 * Hears the scrolling and the touches of an {@link ObservableScrollView}.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * The content scrolled.
     *
     * @param scrollY     the new scroll position, px from the top
     * @param firstScroll true for the first scroll step after a finger went down
     * @param dragging    true while a finger moves the content
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * A finger went down on the view.
     */
    void onDownMotionEvent();

    /**
     * The finger went up or the touch was cancelled; state tells how the touch scrolled.
     */
    void onUpOrCancelMotionEvent(ScrollState state);
}
