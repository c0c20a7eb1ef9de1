/*
 * Hooks for refresh, load-more, and retry from the load-more view.
 */
package com.jalvelix.android.widget;

public interface RefreshRecyclerViewListener {

	void beginRefresh();

	void beginLoadMore();

	void onLoadMoreViewRetryLoad();

}
