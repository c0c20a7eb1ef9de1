/*
 * View click listener bound to a CourseScheduleDetailsActivity; each click forwards the clicked
 * view to the activity's onStartDateClick, which is the only method it calls.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseScheduleDetailsRetryClickListener implements View.OnClickListener {
  private final CourseScheduleDetailsActivity activity;

  private CourseScheduleDetailsRetryClickListener(CourseScheduleDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseScheduleDetailsActivity activity) {
    return new CourseScheduleDetailsRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onStartDateClick(view);
  }
}
