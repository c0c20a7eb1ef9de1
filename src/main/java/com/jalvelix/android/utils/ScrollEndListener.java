package com.jalvelix.android.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a RecyclerView stops scrolling with its last row in view.
 */
public abstract class ScrollEndListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }

    /**
     * The list reached its end; load what follows.
     */
    public abstract void onLoadMore();
}
