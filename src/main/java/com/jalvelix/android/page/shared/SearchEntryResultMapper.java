/*
 * Shared, stateless RxJava Function that maps a List through SearchEntryActivity.limitToFive and
 * emits whatever that method returns.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Function;

import java.util.List;

final class SearchEntryResultMapper implements Function {
  private static final SearchEntryResultMapper INSTANCE = new SearchEntryResultMapper();

  private SearchEntryResultMapper() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object collection) throws Exception {
    // Only the List cast is checked at runtime; the String element type is unchecked.
    return SearchEntryActivity.limitToFive((List<String>) collection);
  }
}
