package com.jalvelix.android.page.course;

import d.a.f.g_2;

/**
 * Forwards each value, which must be an Integer, to onScreenStatusChanged together with the
 * captured activity.
 */
final class CourseImportVerificationIntegerConsumer implements g_2 {
  private final CourseImportVerificationActivity activity;

  private CourseImportVerificationIntegerConsumer(CourseImportVerificationActivity activity) {
    this.activity = activity;
  }

  public static g_2 create(CourseImportVerificationActivity activity) {
    return new CourseImportVerificationIntegerConsumer(activity);
  }

  @Override
  public void accept(Object value) {
    CourseImportVerificationActivity.onScreenStatusChanged(activity, (Integer) value);
  }
}
