/*
 * Shared, stateless RxJava Predicate that keeps an item only when
 * SearchResultDepthContentFragment.isNotNull returns true for it, passing the item along without a
 * cast.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Predicate;

final class SearchResultDepthContentPredicate implements Predicate {
  private static final SearchResultDepthContentPredicate INSTANCE = new SearchResultDepthContentPredicate();

  private SearchResultDepthContentPredicate() {}

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object content) throws Exception {
    return SearchResultDepthContentFragment.isNotNull(content);
  }
}
