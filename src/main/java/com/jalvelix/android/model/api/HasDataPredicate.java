/*
 * Stateless singleton Predicate for Rx filter calls. It casts each item to HttpResp and defers to
 * HomeService.isDataPresent, so an item of another type throws ClassCastException.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.trans.resp.HttpResp;

import io.reactivex.functions.Predicate;

final class HasDataPredicate implements Predicate {

    private static final Predicate INSTANCE = new HasDataPredicate();

    private HasDataPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object httpData) throws Exception {
        return HomeService.isDataPresent((HttpResp) httpData);
    }
}
