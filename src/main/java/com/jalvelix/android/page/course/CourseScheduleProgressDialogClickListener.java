/*
 * Material Dialogs button callback tied to one CourseScheduleProgressActivity. When invoked, it
 * forwards the dialog and the pressed DialogAction to onQuitConfirm, which can use the action to
 * tell which button was pressed.
 */
package com.jalvelix.android.page.course;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CourseScheduleProgressDialogClickListener implements MaterialDialog.SingleButtonCallback {
  private final CourseScheduleProgressActivity activity;

  private CourseScheduleProgressDialogClickListener(CourseScheduleProgressActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(CourseScheduleProgressActivity activity) {
    return new CourseScheduleProgressDialogClickListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
    activity.onQuitConfirm(dialog, dialogAction);
  }
}
