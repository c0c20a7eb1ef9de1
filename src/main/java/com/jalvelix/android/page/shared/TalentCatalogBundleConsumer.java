/*
 * RxJava success callback bound to one SearchResultTalentCatalogFragment. Each emitted
 * SearchResultBundle is handed to that fragment's showTalents.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;

import io.reactivex.functions.Consumer;

final class TalentCatalogBundleConsumer implements Consumer<SearchResultBundle> {

    private final SearchResultTalentCatalogFragment fragment;

    private TalentCatalogBundleConsumer(SearchResultTalentCatalogFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer<SearchResultBundle> create(SearchResultTalentCatalogFragment fragment) {
        return new TalentCatalogBundleConsumer(fragment);
    }

    @Override
    public void accept(SearchResultBundle searchResultBundle) throws Exception {
        // An exception thrown by showTalents leaves accept, and RxJava's consumer-based
        // subscribers route it to the subscription's error callback.
        fragment.showTalents(searchResultBundle);
    }
}
