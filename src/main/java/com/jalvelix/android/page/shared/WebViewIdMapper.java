/*
 * Stateless RxJava Function shared as one instance. It maps each Integer to a Long by delegating
 * to the static WebViewActivity.JsBridge.toSeconds.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Function;

final class WebViewIdMapper implements Function<Integer, Long> {

    private static final WebViewIdMapper instance = new WebViewIdMapper();

    private WebViewIdMapper() {
    }

    public static Function<Integer, Long> instance() {
        return instance;
    }

    @Override
    public Long apply(Integer id) throws Exception {
        return WebViewActivity.JsBridge.toSeconds(id);
    }
}
