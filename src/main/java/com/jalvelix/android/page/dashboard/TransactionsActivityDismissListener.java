/*
 * Reacts to a PopupWindow being dismissed by calling hideOverlay on the TransactionsActivity
 * captured at creation. It runs on each dismissal however the popup was closed, so hiding the
 * overlay is tied to the popup closing.
 */
package com.jalvelix.android.page.dashboard;

import android.widget.PopupWindow;

final class TransactionsActivityDismissListener implements PopupWindow.OnDismissListener {
  private final TransactionsActivity activity;

  private TransactionsActivityDismissListener(TransactionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.hideOverlay();
  }

  public static PopupWindow.OnDismissListener create(TransactionsActivity activity) {
    return new TransactionsActivityDismissListener(activity);
  }

  private static PopupWindow.OnDismissListener newInstance(TransactionsActivity activity) {
    return new TransactionsActivityDismissListener(activity);
  }
}
