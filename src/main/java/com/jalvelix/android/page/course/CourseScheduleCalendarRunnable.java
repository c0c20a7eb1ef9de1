package com.jalvelix.android.page.course;

/**
 * When run, calls unlockDateSelection on the activity, which stays referenced until then.
 */
final class CourseScheduleCalendarRunnable implements Runnable {
  private final CourseScheduleCalendarActivity activity;

  private CourseScheduleCalendarRunnable(CourseScheduleCalendarActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(CourseScheduleCalendarActivity activity) {
    return new CourseScheduleCalendarRunnable(activity);
  }

  @Override
  public void run() {
    activity.unlockDateSelection();
  }
}
