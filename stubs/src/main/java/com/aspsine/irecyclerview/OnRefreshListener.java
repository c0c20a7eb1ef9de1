// Stand-in for com.aspsine:irecyclerview (not served by any registry): OnRefreshListener.
// Written from the app's callers; fired by IRecyclerView.setRefreshing(true).
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
