package com.jalvelix.android.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener of a RecyclerView that reports in simpler terms: the scroll offsets, the
 * direction, reaching the bottom, and the idle and dragging states. Every hook does nothing by
 * default; override the ones needed.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle();
            // at rest on the last row: the list can't scroll further down
            if (!recyclerView.canScrollVertically(1)) {
                onScrolledToEnd();
                onScrollToBottom();
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            onScrollDragging();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onScrolled(dx, dy);
        onScrollOffset(dx, dy);
        if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        }
    }

    /**
     * Called on every scroll with the offsets of the step.
     */
    public void onScrolled(int dx, int dy) {
    }

    /**
     * Same as {@link #onScrolled(int, int)}.
     */
    public void onScrollOffset(int dx, int dy) {
    }

    /**
     * The content moved towards its top (the finger moved down).
     */
    public void onScrolledUp() {
    }

    /**
     * The content moved towards its bottom.
     */
    public void onScrolledDown() {
    }

    /**
     * Scrolling stopped with the last row in view.
     */
    public void onScrolledToEnd() {
    }

    /**
     * Same moment as {@link #onScrolledToEnd()}.
     */
    public void onScrollToBottom() {
    }

    /**
     * Scrolling stopped.
     */
    public void onScrollIdle() {
    }

    /**
     * The user started dragging the list.
     */
    public void onScrollDragging() {
    }
}
