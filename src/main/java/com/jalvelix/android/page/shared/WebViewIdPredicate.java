/*
 * Stateless RxJava Predicate shared as one instance. Each Integer is kept exactly when the static
 * WebViewActivity.JsBridge.isPositive returns true for it.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Predicate;

final class WebViewIdPredicate implements Predicate<Integer> {

    private static final WebViewIdPredicate instance = new WebViewIdPredicate();

    private WebViewIdPredicate() {
    }

    public static Predicate<Integer> instance() {
        return instance;
    }

    @Override
    public boolean test(Integer id) throws Exception {
        return WebViewActivity.JsBridge.isPositive(id);
    }
}
