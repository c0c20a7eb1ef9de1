/*
 * RxJava consumer bound to one CourseImportVerificationActivity. Each value it receives is cast to
 * Integer and handed to that activity's updateCountdown, so a value of any other type fails with
 * ClassCastException.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class CourseImportVerificationIntegerConsumer implements Consumer {
  private final CourseImportVerificationActivity activity;

  private CourseImportVerificationIntegerConsumer(CourseImportVerificationActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(CourseImportVerificationActivity activity) {
    return new CourseImportVerificationIntegerConsumer(activity);
  }

  @Override
  public void accept(Object value) {
    activity.updateCountdown((Integer) value);
  }
}
