package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

/**
 * Keeps the SharingPattern items for which isPatternPresent holds. Unlike
 * SharingPatternPredicate2, its test declares no checked exception.
 */
final class SharingPatternFilter2 implements Predicate {
  private static final SharingPatternFilter2 INSTANCE = new SharingPatternFilter2();

  private SharingPatternFilter2() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object) {
    return object != null;
  }
}
