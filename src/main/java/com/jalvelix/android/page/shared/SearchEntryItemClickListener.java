/*
 * Item click listener that casts each clicked model to a String keyword and passes it to
 * searchByHistoryKeyword on the bound SearchEntryActivity.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;

final class SearchEntryItemClickListener implements HeaderFooterAdapter.ItemClickListener {
  private final SearchEntryActivity activity;

  private SearchEntryItemClickListener(SearchEntryActivity activity) {
    this.activity = activity;
  }

  public static HeaderFooterAdapter.ItemClickListener create(SearchEntryActivity activity) {
    return new SearchEntryItemClickListener(activity);
  }

  @Override
  public void onItemClick(Object model) {
    // A model that is not a String throws ClassCastException here.
    activity.searchByHistoryKeyword((String) model);
  }
}
