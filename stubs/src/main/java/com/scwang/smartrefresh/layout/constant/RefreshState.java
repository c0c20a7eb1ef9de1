// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any
// registry): RefreshState, with the states the app's widget/RefreshHeaderView switches on.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    Refreshing
}
