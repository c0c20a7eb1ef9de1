/*
 * A single shared RxJava filter that keeps only non-null items; it holds no state, so getInstance
 * returns the same object to every caller.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class Course5EWebSharingPatternPredicate implements Predicate {
  private static final Course5EWebSharingPatternPredicate INSTANCE = new Course5EWebSharingPatternPredicate();

  private Course5EWebSharingPatternPredicate() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object) throws Exception {
    return object != null;
  }
}
