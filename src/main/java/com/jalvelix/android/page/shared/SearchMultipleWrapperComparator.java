/*
 * Comparator kept as one shared instance that orders SearchMultipleWrapper items by delegating
 * every comparison to the static SearchResultDepthContentFragment.compareByOrder.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.model.biz.shared.SearchMultipleWrapper;

import java.util.Comparator;

final class SearchMultipleWrapperComparator implements Comparator<SearchMultipleWrapper> {

    private static final SearchMultipleWrapperComparator instance = new SearchMultipleWrapperComparator();

    private SearchMultipleWrapperComparator() {
    }

    public static Comparator<SearchMultipleWrapper> instance() {
        return instance;
    }

    @Override
    public int compare(SearchMultipleWrapper first, SearchMultipleWrapper second) {
        // The sign and magnitude of the result are those of compareByOrder, returned unchanged.
        return SearchResultDepthContentFragment.compareByOrder(first, second);
    }
}
