/*
 * RxJava consumer bound to one WebViewActivity.JsBridge. Each emitted Long is passed to that
 * bridge's onActiveTimeReceived, and create() builds a new consumer on every call.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Consumer;

final class WebViewHandlerLongConsumer implements Consumer<Long> {

    private final WebViewActivity.JsBridge handler;

    private WebViewHandlerLongConsumer(WebViewActivity.JsBridge handler) {
        this.handler = handler;
    }

    public static Consumer<Long> create(WebViewActivity.JsBridge handler) {
        return new WebViewHandlerLongConsumer(handler);
    }

    @Override
    public void accept(Long millis) throws Exception {
        handler.onActiveTimeReceived(millis);
    }
}
