package com.jalvelix.android.page.dashboard.view;

import java.util.List;

/**
 * A swipe-to-refresh list screen. resetData true replaces the items, false appends a page.
 */
public interface ShowListView<DATA> {

    void loadData();

    void stopRefreshing();

    /**
     * The component that injected the screen, for presenters that need it.
     */
    Object getComponentHolder();

    void onDataLoaded(boolean resetData, List<DATA> data);
}
