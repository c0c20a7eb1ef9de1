/*
 * Dialog click listener that passes the dialog and the clicked item index `which` unchanged to
 * onHostSelected on the bound DevEntryActivity, so that method alone decides what each index
 * means.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class DevEntryHostClickListener implements DialogInterface.OnClickListener {
  private final DevEntryActivity activity;

  private DevEntryHostClickListener(DevEntryActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(DevEntryActivity activity) {
    return new DevEntryHostClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onHostSelected(dialog, which);
  }
}
