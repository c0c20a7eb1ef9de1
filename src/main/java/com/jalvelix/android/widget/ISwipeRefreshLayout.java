/*
 * Extends the support SwipeRefreshLayout so that a pull-to-refresh starts only when an attached
 * IRecyclerView is at its top. It does this in two separate ways. onInterceptTouchEvent checks the
 * recycler view passed to setInternalRecyclerView. resolveRecyclerViewConflict installs a scroll
 * listener that turns the whole layout's enabled state on or off from the first child's position.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;

public class ISwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Set through setInternalRecyclerView; while it is null, touch interception follows only the
     * base class rule.
     */
    private IRecyclerView mInternalRecyclerView;

    public ISwipeRefreshLayout(Context context) {
        super(context);
    }

    public ISwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInternalRecyclerView(IRecyclerView mInternalRecyclerView) {
        this.mInternalRecyclerView = mInternalRecyclerView;
    }

    @Override
    public boolean canChildScrollUp() {
        // Reports the child as scrollable only while a refresh runs, so the base class starts no
        // new pull during it. When idle it returns false whatever the list shows, leaving the list
        // check to onInterceptTouchEvent.
        return isRefreshing();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mInternalRecyclerView != null) {
            // canScrollVertically(-1) is true while content lies above the visible area; then the
            // gesture stays with the list and super is not consulted at all.
            return !mInternalRecyclerView.canScrollVertically(-1) && super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * 解决 {@link android.support.v4.widget.SwipeRefreshLayout} 和{@link IRecyclerView} 滑动冲突问题
     *
     * @param recyclerView {@link IRecyclerView}
     */
    public void resolveRecyclerViewConflict(IRecyclerView recyclerView) {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstChildTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstChildTop = recyclerView.getChildAt(0).getTop();
                }
                // Example: after scrolling down 30 px the first child's top is -30, so
                // pull-to-refresh is disabled. Back at the top, or with no children, the value is
                // 0 or more and it is enabled again.
                setEnabled(firstChildTop >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Returns true when this layout has no children. Otherwise it returns true only when item 0 is
     * the first visible item and its view's top is at or below the list's top edge. The layout
     * manager must be a LinearLayoutManager or the cast throws.
     */
    private boolean checkRecyclerViewNestScroll(RecyclerView recyclerView) {
        if (getChildCount() != 0) {
            LinearLayoutManager veritalLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = veritalLayoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition == 0) {
                View firstVisibleView = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItemPosition);
                return firstVisibleView.getTop() >= 0;
            }
            return false;
        }
        return true;
    }

}
