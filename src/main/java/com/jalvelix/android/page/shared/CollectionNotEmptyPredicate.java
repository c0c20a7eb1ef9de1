/*
 * Shared, stateless RxJava Predicate that lets a value through only when
 * CollectionUtils.isNotEmpty reports the List as non-empty; callers reuse the single instance from
 * getInstance().
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.utils.collection.CollectionUtils;

import io.reactivex.functions.Predicate;

import java.util.List;

final class CollectionNotEmptyPredicate implements Predicate {
  private static final CollectionNotEmptyPredicate INSTANCE = new CollectionNotEmptyPredicate();

  private CollectionNotEmptyPredicate() {}

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object collection) {
    // Any value that is not a List throws ClassCastException here instead of returning false.
    return CollectionUtils.isNotEmpty((List<?>) collection);
  }
}
