/*
 * Sends a MaterialDialog button press to WelfareDetailsActivity.onDialogConfirm with the dialog
 * and the pressed DialogAction. The activity is bound once through create and is called for
 * whichever button this callback is attached to.
 */
package com.jalvelix.android.page.dashboard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class WelfareDetailsActivityClickListener implements MaterialDialog.SingleButtonCallback {
  private final WelfareDetailsActivity activity;

  private WelfareDetailsActivityClickListener(WelfareDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.onDialogConfirm(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback create(WelfareDetailsActivity activity) {
    return new WelfareDetailsActivityClickListener(activity);
  }

  private static MaterialDialog.SingleButtonCallback newInstance(WelfareDetailsActivity activity) {
    return new WelfareDetailsActivityClickListener(activity);
  }
}
