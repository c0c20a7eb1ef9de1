/*
 * Stateless RxJava Predicate shared as one instance. test hands each item to the static
 * SearchResultTalentCatalogFragment.isNotNull, and the item is kept exactly when that returns
 * true.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Predicate;

final class TalentCatalogFilter implements Predicate<Object> {

    private static final TalentCatalogFilter instance = new TalentCatalogFilter();

    private TalentCatalogFilter() {
    }

    public static Predicate<Object> instance() {
        return instance;
    }

    @Override
    public boolean test(Object talents) throws Exception {
        return SearchResultTalentCatalogFragment.isNotNull(talents);
    }
}
