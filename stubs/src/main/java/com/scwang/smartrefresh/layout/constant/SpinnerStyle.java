// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any
// registry): SpinnerStyle, with the style the app's widget/RefreshHeaderView returns.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
