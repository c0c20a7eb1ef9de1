/*
 * Dialog dismiss listener bound to one SevenDaysPortalActivity; whenever the dialog is dismissed,
 * by any means, it passes that dialog to the activity's clearDialog.
 */
package com.jalvelix.android.page.hebdomad;

import android.content.DialogInterface;

final class SevenDaysPortalDismissListener implements DialogInterface.OnDismissListener {
  private final SevenDaysPortalActivity activity;

  private SevenDaysPortalDismissListener(SevenDaysPortalActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(SevenDaysPortalActivity activity) {
    return new SevenDaysPortalDismissListener(activity);
  }

  @Override public void onDismiss(DialogInterface dialog) {
    activity.clearDialog(dialog);
  }
}
