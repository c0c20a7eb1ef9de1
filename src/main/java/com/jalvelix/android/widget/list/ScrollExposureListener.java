/*
 * Reports which list positions come into view once a scroll settles. Drag start stores the visible
 * range. At idle, the first visible position is compared with the one from the previous report.
 * When it has changed, the current range moves into mVisitLastTime and a direction and position
 * span are sent to the registered callback. Without a callback, onContentExposure is called once
 * per position. The list must use a LinearLayoutManager or a subclass, because of the cast.
 */
package com.jalvelix.android.widget.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class ScrollExposureListener extends RecyclerView.OnScrollListener {

    public interface OnScrollContentExposureListener {
        void onContentExposure(int direction, int currPosition, int lastPosition);
    }

    private static class VisibleRange {
        int first;
        int last;

        VisibleRange() {
            this(-1, -1);
        }

        VisibleRange(int first, int last) {
            set(first, last);
        }

        void set(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

    /**
     * -1 in both ends means that no range has been recorded yet.
     */
    protected VisibleRange mVisitCurrent = new VisibleRange();
    protected VisibleRange mVisitLastTime = new VisibleRange();
    protected VisibleRange mVisitTouchDown = new VisibleRange();
    private OnScrollContentExposureListener mOnScrollContentExposureListener;

    public ScrollExposureListener() {

    }

    public ScrollExposureListener(@NonNull OnScrollContentExposureListener listener) {
        this.mOnScrollContentExposureListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With no children there are no positions to read, and the stored ranges stay as they
        // were.
        if (layoutManager.getChildCount() == 0) {
            return;
        }
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // Settling with the same first position as mVisitCurrent reports nothing.
                if (first == mVisitCurrent.first) {
                    break;
                }
                mVisitLastTime.set(mVisitCurrent.first, mVisitCurrent.last);
                mVisitCurrent.set(first, last);

                // The direction is 1 when the first visible position moved forward and -1
                // otherwise. At the first report the stored first is -1, so a first of 0 gives 1.
                int show = mVisitCurrent.first > mVisitLastTime.first ? 1 : -1;
                // Scrolling forward, the span starts at the previous last visible position: from
                // 0..5 to 4..9 it gives 5..9. On the first report the previous last is -1, and
                // first keeps its value.
                if (show > 0 && mVisitLastTime.last >= 0) {
                    first = mVisitLastTime.last;
                }
                // Scrolling back from 10..15 to 6..11, the span becomes 6..10, ending at the
                // previous first visible position.
                if (show <= 0) {
                    last = mVisitLastTime.first;
                }

                if (null != mOnScrollContentExposureListener) {
                    mOnScrollContentExposureListener.onContentExposure(show, first, last);
                } else {
                    // The loop excludes its end, so the span 5..9 calls onContentExposure for 5
                    // through 8.
                    for (int i = first; i < last; i++) {
                        onContentExposure(i);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // Stores the visible range at the moment the user starts dragging.
                mVisitTouchDown.set(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                break;
            default:
                break;
        }
    }


    /**
     * Per-position hook that does nothing by default. It runs only when no callback was passed to
     * the constructor.
     */
    protected void onContentExposure(int position) {

    }

}
