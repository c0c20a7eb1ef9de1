/*
 * Shared, stateless RxJava Function that passes each item uncast to
 * SearchResultDepthContentFragment.toSearchResultBundle and emits its result, so that method
 * handles every input type.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Function;

final class SearchResultDepthContentMapper implements Function {
  private static final SearchResultDepthContentMapper INSTANCE = new SearchResultDepthContentMapper();

  private SearchResultDepthContentMapper() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object content) {
    return SearchResultDepthContentFragment.toSearchResultBundle(content);
  }
}
