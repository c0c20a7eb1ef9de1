/*
 * Dialog dismiss listener bound to a CourseScheduleDetailsActivity that calls onExitConfirmed with
 * the dismissed dialog. That method therefore runs whenever the dialog is dismissed, not only
 * after a button press.
 */
package com.jalvelix.android.page.course;

import android.content.DialogInterface;

final class CourseScheduleDetailsDismissListener implements DialogInterface.OnDismissListener {
  private final CourseScheduleDetailsActivity activity;

  private CourseScheduleDetailsDismissListener(CourseScheduleDetailsActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(CourseScheduleDetailsActivity activity) {
    return new CourseScheduleDetailsDismissListener(activity);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.onExitConfirmed(dialog);
  }
}
