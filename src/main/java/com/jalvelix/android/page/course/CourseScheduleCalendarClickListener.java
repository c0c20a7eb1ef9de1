/*
 * View click listener bound to one CourseScheduleCalendarActivity that forwards the clicked view
 * to its onNavigationClick; the activity stays referenced for as long as the listener is attached.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseScheduleCalendarClickListener implements View.OnClickListener {
  private final CourseScheduleCalendarActivity activity;

  private CourseScheduleCalendarClickListener(CourseScheduleCalendarActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CourseScheduleCalendarActivity activity) {
    return new CourseScheduleCalendarClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
