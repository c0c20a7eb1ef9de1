/*
 * One shared RxJava Predicate that passes a value when ClickUtils.access$2700 returns true for it,
 * cast to String.
 */
package com.jalvelix.android.utils;

final class StringPredicate implements io.reactivex.functions.Predicate {
  private static final StringPredicate INSTANCE = new StringPredicate();

  private StringPredicate() {}

  public static io.reactivex.functions.Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object s) {
    return ClickUtils.access$2700((String) s);
  }
}
