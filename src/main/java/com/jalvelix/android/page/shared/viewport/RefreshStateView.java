package com.jalvelix.android.page.shared.viewport;

/**
 * Both flags are set in one call, so callers pass hasMore even when only the refresh state
 * changes.
 */
public interface RefreshStateView {

    /**
     * 设置刷新状态
     *
     * @param isRefreshing 是否是刷新状态
     * @param hasMore      是否显示加载更多 UI 提示
     */
    void updateRefreshState(boolean isRefreshing, boolean hasMore);

}
