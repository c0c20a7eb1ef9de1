/*
 * Routes a view's click to TransactionsActivity.onNavigationClick, passing the clicked view along.
 * The activity is bound once through create and used for every click.
 */
package com.jalvelix.android.page.dashboard;

import android.view.View;

final class TransactionsActivityClickListener implements View.OnClickListener {
  private final TransactionsActivity activity;

  private TransactionsActivityClickListener(TransactionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }

  public static View.OnClickListener create(TransactionsActivity activity) {
    return new TransactionsActivityClickListener(activity);
  }

  private static View.OnClickListener newInstance(TransactionsActivity activity) {
    return new TransactionsActivityClickListener(activity);
  }
}
