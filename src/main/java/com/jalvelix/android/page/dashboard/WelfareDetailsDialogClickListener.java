/*
 * Supplies a single shared MaterialDialog button callback that calls the static
 * WelfareDetailsActivity.dismissDialog with the dialog and the pressed action. It holds no state,
 * so one instance serves every dialog.
 */
package com.jalvelix.android.page.dashboard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class WelfareDetailsDialogClickListener implements MaterialDialog.SingleButtonCallback {
  private static final WelfareDetailsDialogClickListener INSTANCE = new WelfareDetailsDialogClickListener();

  private WelfareDetailsDialogClickListener() {}

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    WelfareDetailsActivity.dismissDialog(dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback getInstance() {
    return INSTANCE;
  }
}
