/*
 * Fragment back-stack listener that calls updatePortalVisibility on the bound SearchEntryActivity
 * each time the support FragmentManager reports a back-stack change, for pushes and pops alike.
 */
package com.jalvelix.android.page.shared;

import android.support.v4.app.FragmentManager;

final class SearchEntryBackStackListener implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
  private final SearchEntryActivity activity;

  private SearchEntryBackStackListener(SearchEntryActivity activity) {
    this.activity = activity;
  }

  public static FragmentManager.OnBackStackChangedListener create(SearchEntryActivity activity) {
    return new SearchEntryBackStackListener(activity);
  }

  @Override
  public void onBackStackChanged() {
    activity.updatePortalVisibility();
  }
}
