/*
 * RxJava Consumer that passes each emitted List to showSearchHistory on the bound
 * SearchEntryActivity.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SearchEntryResultConsumer implements Consumer {
  private final SearchEntryActivity activity;

  private SearchEntryResultConsumer(SearchEntryActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SearchEntryActivity activity) {
    return new SearchEntryResultConsumer(activity);
  }

  @Override
  public void accept(Object collection) {
    // This raw cast checks only that the value is a List, not its element type.
    activity.showSearchHistory((List) collection);
  }
}
