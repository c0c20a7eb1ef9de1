/*
 * View click listener that passes the clicked view to onNavigationClick on the bound
 * SearchEntryActivity; create makes a new listener for each activity passed.
 */
package com.jalvelix.android.page.shared;

import android.view.View;

final class SearchEntryClickListener implements View.OnClickListener {
  private final SearchEntryActivity activity;

  private SearchEntryClickListener(SearchEntryActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SearchEntryActivity activity) {
    return new SearchEntryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
