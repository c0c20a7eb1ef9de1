/*
 * Editor action listener that passes the text view, action id and key event to handleSearchAction
 * on the bound SearchCategoryLimitActivity and returns its boolean, where true tells the TextView
 * the action was consumed.
 */
package com.jalvelix.android.page.shared;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchCategoryLimitEditorActionListener implements TextView.OnEditorActionListener {
  private final SearchCategoryLimitActivity activity;

  private SearchCategoryLimitEditorActionListener(SearchCategoryLimitActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(SearchCategoryLimitActivity activity) {
    return new SearchCategoryLimitEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return activity.handleSearchAction(v, actionId, event);
  }
}
