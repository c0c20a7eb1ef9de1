// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any
// registry): RefreshLayout, named only as a parameter type by the app's widget/RefreshHeaderView.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
