/*
 * Shared stateless RxJava function that passes each Long value to
 * CourseImportVerificationActivity.countdownValue and emits whatever that returns; a value that is
 * not a Long fails at the cast.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Function;

final class CourseImportVerificationIdMapper implements Function {
  private static final CourseImportVerificationIdMapper INSTANCE = new CourseImportVerificationIdMapper();

  private CourseImportVerificationIdMapper() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    return CourseImportVerificationActivity.countdownValue((Long) value);
  }
}
