/*
 * Click listener holding one CourseScheduleDetailsActivity; each click passes the clicked view to
 * the activity's onRemindRowClick, keeping the activity reachable while the listener is
 * registered.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseScheduleDetailsClickListener implements View.OnClickListener {
  private final CourseScheduleDetailsActivity activity;

  private CourseScheduleDetailsClickListener(CourseScheduleDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseScheduleDetailsActivity activity) {
    return new CourseScheduleDetailsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRemindRowClick(view);
  }
}
