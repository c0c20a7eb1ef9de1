/*
 * Stateless RxJava predicate, shared as a single instance, that keeps only the SharingPattern
 * values for which TalentWebActivity.isSharingPatternValid returns true.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class SharingPatternFilter implements Predicate {
  private static final SharingPatternFilter INSTANCE = new SharingPatternFilter();

  private SharingPatternFilter() {}

  public static Predicate instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object value) {
    return TalentWebActivity.isSharingPatternValid((SharingPattern) value);
  }
}
