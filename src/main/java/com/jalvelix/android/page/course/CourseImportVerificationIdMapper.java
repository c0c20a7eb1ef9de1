package com.jalvelix.android.page.course;

import d.a.f.h;

/**
 * Stateless, so one shared instance serves all callers. Each value must be a Long.
 */
final class CourseImportVerificationIdMapper implements h {
  private static final CourseImportVerificationIdMapper INSTANCE = new CourseImportVerificationIdMapper();

  private CourseImportVerificationIdMapper() {
  }

  public static h getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object a(Object value) {
    return CourseImportVerificationActivity.getOrder((Long) value);
  }
}
