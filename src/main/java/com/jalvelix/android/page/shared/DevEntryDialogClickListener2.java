package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class DevEntryDialogClickListener2 implements DialogInterface.OnClickListener {
  private final DevEntryActivity activity;

  /**
   * Holds the activity strongly for as long as the dialog keeps this listener.
   */
  private DevEntryDialogClickListener2(DevEntryActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(DevEntryActivity activity) {
    return new DevEntryDialogClickListener2(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onHostSelected(dialog, which);
  }
}
