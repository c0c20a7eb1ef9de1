/*
 * Click listener that fixes one row's position and SearchMultipleWrapper when it is created and,
 * on each click, forwards both with the clicked view to
 * SearchResultDepthContentAdapter.notifyContentClicked, leaving the adapter to decide what the
 * click does.
 */
package com.jalvelix.android.page.shared.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.shared.SearchMultipleWrapper;

final class SearchMultipleClickListener implements View.OnClickListener {
  private final SearchResultDepthContentAdapter adapter;

  /**
   * Captured at creation, so if items move without a new listener being set, a click reports the
   * old index.
   */
  private final int position;

  private final SearchMultipleWrapper wrapper;

  private SearchMultipleClickListener(SearchResultDepthContentAdapter adapter, int position, SearchMultipleWrapper wrapper) {
    this.adapter = adapter;
    this.position = position;
    this.wrapper = wrapper;
  }

  private static View.OnClickListener newInstance(SearchResultDepthContentAdapter adapter, int position, SearchMultipleWrapper wrapper) {
    return new SearchMultipleClickListener(adapter, position, wrapper);
  }

  public static View.OnClickListener create(SearchResultDepthContentAdapter adapter, int position, SearchMultipleWrapper wrapper) {
    return newInstance(adapter, position, wrapper);
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.notifyContentClicked(position, wrapper, view);
  }
}
