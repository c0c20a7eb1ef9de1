// Stand-in for com.aspsine:irecyclerview (not served by any registry): OnLoadMoreListener.
// Written from the app's callers; fired by IRecyclerView when the list is scrolled to its end.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
