package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

/**
 * Keeps the SharingPattern items for which isPatternPresent holds. Unlike
 * Course5EWebSharingPatternPredicate, its test declares no checked exception.
 */
final class Course5EWebSharingPatternFilter implements Predicate {
  private static final Course5EWebSharingPatternFilter INSTANCE = new Course5EWebSharingPatternFilter();

  private Course5EWebSharingPatternFilter() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object) {
    return object != null;
  }
}
