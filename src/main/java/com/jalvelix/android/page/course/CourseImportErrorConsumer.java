package com.jalvelix.android.page.course;

import d.a.f.g_2;

/**
 * Stateless shared instance that only prints each error's stack trace.
 */
final class CourseImportErrorConsumer implements g_2 {
  private static final CourseImportErrorConsumer INSTANCE = new CourseImportErrorConsumer();

  private CourseImportErrorConsumer() {
  }

  public static g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object value) {
    ((Throwable) value).printStackTrace();
  }
}
