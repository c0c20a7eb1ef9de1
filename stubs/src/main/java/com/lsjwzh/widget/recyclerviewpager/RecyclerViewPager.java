// Stand-in for com.lsjwzh:recyclerviewpager (not served by any registry): RecyclerViewPager.
// Written from the app's callers, not from the library's source. A RecyclerView that pages one
// item at a time (the item nearest the centre snaps to the centre, one page per fling) and
// reports the current page position.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPosition;
    private float triggerOffset = 0.25f;
    private float flingFactor = 0.15f;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentPosition();
                }
            }
        });
    }

    /** Share of a page the user must drag before the pager moves on; kept for the callers. */
    public void setTriggerOffset(float triggerOffset) {
        this.triggerOffset = triggerOffset;
    }

    /** Weight of a fling's speed; the pager moves one page per fling whatever its value. */
    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    /** Adapter position of the page on screen (the snapped page once the pager is idle). */
    public int getCurrentPosition() {
        if (getScrollState() == SCROLL_STATE_IDLE) {
            updateCurrentPosition();
        }
        return currentPosition;
    }

    private void updateCurrentPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(manager);
        if (snapView != null) {
            int position = getChildAdapterPosition(snapView);
            if (position != NO_POSITION) {
                currentPosition = position;
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                snapToCurrent();
            }
        });
    }

    @Override
    public void smoothScrollToPosition(int position) {
        currentPosition = position;
        super.smoothScrollToPosition(position);
    }

    private void snapToCurrent() {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return;
        }
        View view = manager.findViewByPosition(currentPosition);
        if (view != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(manager, view);
            if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                scrollBy(distance[0], distance[1]);
            }
        }
    }
}
