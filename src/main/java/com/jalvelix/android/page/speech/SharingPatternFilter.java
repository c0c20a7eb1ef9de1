/*
 * Singleton RxJava Predicate that casts each value to SharingPattern and keeps it only when
 * RoundTableGuideActivity.isPatternValid returns true. It holds no state, so one shared instance
 * serves every stream.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class SharingPatternFilter implements Predicate {
  private static final SharingPatternFilter INSTANCE = new SharingPatternFilter();

  private SharingPatternFilter() {
  }

  @Override
  public boolean test(Object pattern) throws Exception {
    return RoundTableGuideActivity.isPatternValid((SharingPattern) pattern);
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }
}
