/*
 * Dialog button listener bound to one SeedTasksActivity; each button press passes the dialog and
 * the pressed button index on to the activity's onAllCompleteConfirmed.
 */
package com.jalvelix.android.page.hebdomad;

import android.content.DialogInterface;

final class SeedTasksDialogClickListener implements DialogInterface.OnClickListener {
  private final SeedTasksActivity activity;

  private SeedTasksDialogClickListener(SeedTasksActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SeedTasksActivity activity) {
    return new SeedTasksDialogClickListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.onAllCompleteConfirmed(dialog, which);
  }
}
