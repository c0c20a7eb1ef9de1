/*
 * A single shared RxJava Function that casts its input to SearchResultBundle and returns
 * SearchResultDepthContentFragment.buildWrappers of it; any other input type throws
 * ClassCastException.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;

import io.reactivex.functions.Function;

final class SearchResultFunction implements Function {

    private static final SearchResultFunction INSTANCE = new SearchResultFunction();

    private SearchResultFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object bundle) {
        return SearchResultDepthContentFragment.buildWrappers((SearchResultBundle) bundle);
    }
}
