/*
 * Single shared RxJava predicate. It casts each item to SharingPattern and lets it through only
 * when the static hasSharingPattern returns true.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class CourseDetailSharingFilter implements Predicate {
  private static final CourseDetailSharingFilter instance = new CourseDetailSharingFilter();

  private CourseDetailSharingFilter() {
  }

  public static Predicate instance() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return CourseDetailActivity.hasSharingPattern((SharingPattern) value);
  }
}
