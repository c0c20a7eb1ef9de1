/*
 * Handles a button press on a MaterialDialog by calling AboutAppActivity.startUpdateDownload. The
 * call passes the VersionUpdate bound at creation, then the dialog and the pressed DialogAction.
 * Binding the update when the callback is made keeps the download tied to the version shown when
 * the dialog was built.
 */
package com.jalvelix.android.page.dashboard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.model.biz.home.VersionUpdate;

final class VersionUpdateClickListener implements MaterialDialog.SingleButtonCallback {
  private final AboutAppActivity activity;

  private final VersionUpdate update;

  private VersionUpdateClickListener(AboutAppActivity activity, VersionUpdate update) {
    this.activity = activity;
    this.update = update;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    // Arguments go out as update, dialog, which, which differs from the order in the callback's
    // own signature.
    activity.startUpdateDownload(update,dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback create(AboutAppActivity activity, VersionUpdate update) {
    return new VersionUpdateClickListener(activity, update);
  }

  private static MaterialDialog.SingleButtonCallback newInstance(AboutAppActivity activity, VersionUpdate update) {
    return new VersionUpdateClickListener(activity, update);
  }
}
