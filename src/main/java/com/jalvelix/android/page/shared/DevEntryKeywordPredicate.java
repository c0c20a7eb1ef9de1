/*
 * Shared, stateless RxJava Predicate that keeps a keyword only when the static
 * DevEntryActivity.isNotEmpty accepts it.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Predicate;

final class DevEntryKeywordPredicate implements Predicate {
  private static final DevEntryKeywordPredicate INSTANCE = new DevEntryKeywordPredicate();

  private DevEntryKeywordPredicate() {}

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object keyword) throws Exception {
    // Input that is not a String throws ClassCastException here.
    return DevEntryActivity.isNotEmpty((String) keyword);
  }
}
