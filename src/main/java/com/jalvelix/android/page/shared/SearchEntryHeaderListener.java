/*
 * Search-history header listener whose onClearHistory calls trackHistoryDelete on the bound
 * SearchEntryActivity; it adds no behavior of its own.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.view.SearchKeywordHeaderView;

final class SearchEntryHeaderListener implements SearchKeywordHeaderView.OnSearchHistoryOperateListener {
  private final SearchEntryActivity activity;

  private SearchEntryHeaderListener(SearchEntryActivity activity) {
    this.activity = activity;
  }

  public static SearchKeywordHeaderView.OnSearchHistoryOperateListener create(
      SearchEntryActivity activity) {
    return new SearchEntryHeaderListener(activity);
  }

  @Override
  public void onClearHistory() {
    activity.trackHistoryDelete();
  }
}
