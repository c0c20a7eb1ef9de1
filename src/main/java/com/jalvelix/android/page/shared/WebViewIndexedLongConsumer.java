/*
 * RxJava consumer that pairs each emitted Long with a position fixed at creation and passes both
 * to the bridge's onActiveTimeSuccess.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Consumer;

final class WebViewIndexedLongConsumer implements Consumer<Long> {

    private final WebViewActivity.JsBridge handler;
    /**
     * Captured once, so every value this consumer receives is reported against the same position.
     */
    private final int position;

    private WebViewIndexedLongConsumer(WebViewActivity.JsBridge handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public static Consumer<Long> create(WebViewActivity.JsBridge handler, int position) {
        return new WebViewIndexedLongConsumer(handler, position);
    }

    @Override
    public void accept(Long millis) throws Exception {
        handler.onActiveTimeSuccess(position, millis);
    }
}
