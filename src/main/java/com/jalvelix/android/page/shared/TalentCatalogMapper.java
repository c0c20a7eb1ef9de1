/*
 * Stateless RxJava Function shared as one instance. apply converts each upstream Object to a
 * SearchResultBundle by delegating to the static
 * SearchResultTalentCatalogFragment.toSearchResultBundle.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;

import io.reactivex.functions.Function;

final class TalentCatalogMapper implements Function<Object, SearchResultBundle> {

    private static final TalentCatalogMapper instance = new TalentCatalogMapper();

    private TalentCatalogMapper() {
    }

    public static Function<Object, SearchResultBundle> instance() {
        return instance;
    }

    @Override
    public SearchResultBundle apply(Object talents) throws Exception {
        // The input arrives typed only as Object and is passed on without any check here.
        return SearchResultTalentCatalogFragment.toSearchResultBundle(talents);
    }
}
