/*
 * Material Dialogs button callback that carries an activity and a title from creation. Each time
 * it is invoked, it passes the title, the dialog and the pressed DialogAction to
 * onMaterialDialogAction. The activity then uses the action to tell which button was pressed.
 */
package com.jalvelix.android.page.course;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CourseScheduleDetailsDialogClickListener implements MaterialDialog.SingleButtonCallback {
  private final CourseScheduleDetailsActivity activity;

  private final String title;

  private CourseScheduleDetailsDialogClickListener(CourseScheduleDetailsActivity activity,
      String title) {
    this.activity = activity;
    this.title = title;
  }

  public static MaterialDialog.SingleButtonCallback create(CourseScheduleDetailsActivity activity, String title) {
    return new CourseScheduleDetailsDialogClickListener(activity, title);
  }

  @Override
  public void onClick(MaterialDialog materialDialog,
      DialogAction dialogAction) {
    activity.onMaterialDialogAction(title, materialDialog, dialogAction);
  }
}
