/*
 * Connects the schedule-task finish dialog's close callback to a CourseDetailActivity.
 * closeCurrPage only calls the activity's expandGiftNow, so any page closing depends on that
 * method.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.dialog.ScheduleTaskFinishDialog;

final class CourseDetailCloseListener implements ScheduleTaskFinishDialog.ScheduleTaskCloseListener {
  private final CourseDetailActivity activity;

  private CourseDetailCloseListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static ScheduleTaskFinishDialog.ScheduleTaskCloseListener create(CourseDetailActivity activity) {
    return new CourseDetailCloseListener(activity);
  }

  @Override
  public void closeCurrPage() {
    activity.expandGiftNow();
  }
}
