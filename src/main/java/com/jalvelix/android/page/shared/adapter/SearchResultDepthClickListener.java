/*
 * Click listener that remembers a row position and, on click, passes it with the clicked view to
 * SearchResultDepthContentAdapter.notifyGroupMore; create is the only way in from outside, since
 * the constructor and newInstance are private.
 */
package com.jalvelix.android.page.shared.adapter;

import android.view.View;

final class SearchResultDepthClickListener implements View.OnClickListener {
  private final SearchResultDepthContentAdapter adapter;

  private final int position;

  private SearchResultDepthClickListener(SearchResultDepthContentAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private static View.OnClickListener newInstance(SearchResultDepthContentAdapter adapter, int position) {
    return new SearchResultDepthClickListener(adapter, position);
  }

  public static View.OnClickListener create(SearchResultDepthContentAdapter adapter, int position) {
    return newInstance(adapter, position);
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.notifyGroupMore(position, view);
  }
}
