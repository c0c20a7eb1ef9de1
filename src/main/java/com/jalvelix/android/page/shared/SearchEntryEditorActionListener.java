/*
 * Editor action listener that calls the bound SearchEntryActivity's own onEditorAction with the
 * same three arguments and returns its result, where true tells the TextView the action was
 * handled.
 */
package com.jalvelix.android.page.shared;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEntryEditorActionListener implements TextView.OnEditorActionListener {
  private final SearchEntryActivity activity;

  private SearchEntryEditorActionListener(SearchEntryActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(SearchEntryActivity activity) {
    return new SearchEntryEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return activity.onEditorAction(v, actionId, event);
  }
}
