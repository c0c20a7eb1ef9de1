/*
 * A raw Comparator that orders SearchHistoryWrapper objects by delegating to
 * SearchEntryPresenter.compareBySearchTime. The one stateless instance is shared by every caller.
 */
package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;

import java.util.Comparator;

final class SearchHistoryComparator implements Comparator {

    private static final SearchHistoryComparator instance = new SearchHistoryComparator();

    private SearchHistoryComparator() {
    }

    public static Comparator instance() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be SearchHistoryWrapper instances, or the cast throws
        // ClassCastException.
        return SearchEntryPresenter.compareBySearchTime((SearchHistoryWrapper) o1, (SearchHistoryWrapper) o2);
    }
}
