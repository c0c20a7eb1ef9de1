package com.jalvelix.android.page.dashboard;

import android.view.View;
import android.widget.AdapterView;

import com.jalvelix.android.page.home.widget.CoursesFilterAbsolutePopWindow;

/**
 * Forwards item clicks from an AdapterView to TransactionsActivity.onFilterSelected. Along with
 * the parent, view, position and id from the click, it passes the CoursesFilterAbsolutePopWindow
 * bound at creation.
 */
final class TransactionsActivityItemClickListener implements AdapterView.OnItemClickListener {
  private final TransactionsActivity activity;

  private final CoursesFilterAbsolutePopWindow window;

  private TransactionsActivityItemClickListener(TransactionsActivity activity,
      CoursesFilterAbsolutePopWindow window) {
    this.activity = activity;
    this.window = window;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The window passed is the one bound in create; the parent that raised the click arrives
    // separately.
    activity.onFilterSelected(window, parent, view, position, id);
  }

  public static AdapterView.OnItemClickListener create(TransactionsActivity activity,
      CoursesFilterAbsolutePopWindow window) {
    return new TransactionsActivityItemClickListener(activity, window);
  }

  private static AdapterView.OnItemClickListener newInstance(TransactionsActivity activity,
      CoursesFilterAbsolutePopWindow window) {
    return new TransactionsActivityItemClickListener(activity, window);
  }
}
