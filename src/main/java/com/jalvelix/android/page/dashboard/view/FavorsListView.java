package com.jalvelix.android.page.dashboard.view;

import java.util.List;

/**
 * Paged favorites list. T is the item type of a page.
 */
public interface FavorsListView<T> {

    /**
     * code 57: no content, 109: network error
     */
    void showPlaceholder(int code);

    void showRefreshing();

    void hideRefreshing();

    void onDataLoaded(boolean isRefresh, boolean canLoadMore, List<T> models);
}
