// Stand-in for com.aspsine:irecyclerview (not served by any registry): RefreshTrigger.
// Written from the app's implementer (widget/IRefreshHeaderView): a refresh header view that
// IRecyclerView tells about the refresh it shows.
package com.aspsine.irecyclerview;

public interface RefreshTrigger {
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    void onMove(boolean finished, boolean automatic, int moved);

    void onRefresh();

    void onRelease();

    void onComplete();

    void onReset();
}
