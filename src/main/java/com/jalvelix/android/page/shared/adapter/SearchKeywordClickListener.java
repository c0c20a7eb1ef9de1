/*
 * Click listener that captures one keyword together with its SearchKeywordAdapter. On click it
 * hands the keyword and the clicked view to the adapter's handleKeywordClick.
 */
package com.jalvelix.android.page.shared.adapter;

import android.view.View;

final class SearchKeywordClickListener implements View.OnClickListener {
  private final SearchKeywordAdapter adapter;
  private final String keyword;

  private SearchKeywordClickListener(SearchKeywordAdapter adapter, String keyword) {
    this.adapter = adapter;
    this.keyword = keyword;
  }

  /**
   * Each call makes a new listener that holds its own keyword.
   */
  public static View.OnClickListener create(SearchKeywordAdapter adapter, String keyword) {
    return new SearchKeywordClickListener(adapter, keyword);
  }

  @Override
  public void onClick(View view) {
    adapter.handleKeywordClick(keyword, view);
  }
}
