/*
 * RxJava success callback bound to one SearchResultDepthContentFragment. Each emitted list of
 * SearchMultipleWrapper is handed to that fragment's showResults.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.model.biz.shared.SearchMultipleWrapper;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SearchDepthContentConsumer implements Consumer<List<SearchMultipleWrapper>> {

    private final SearchResultDepthContentFragment fragment;

    private SearchDepthContentConsumer(SearchResultDepthContentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new consumer on each call, each tied to the fragment passed in.
     */
    public static Consumer<List<SearchMultipleWrapper>> create(SearchResultDepthContentFragment fragment) {
        return new SearchDepthContentConsumer(fragment);
    }

    @Override
    public void accept(List<SearchMultipleWrapper> multipleWrappers) throws Exception {
        // The list is passed on exactly as received, with no null or empty check at this point.
        fragment.showResults(multipleWrappers);
    }
}
