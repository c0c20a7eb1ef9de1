package com.jalvelix.android.page.dashboard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks a ShowListActivity for the next page when its list is scrolled down to the last item and
 * no load is running.
 */
class ScrollListener extends RecyclerView.OnScrollListener {

    private final ShowListActivity<?, ?, ?> activity;

    ScrollListener(ShowListActivity<?, ?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count.
        if (dy <= 0 || activity.busy) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            int count = manager.getItemCount();
            if (count > 0 && last >= count - 1) {
                activity.onLoadMore();
            }
        }
    }
}
