/*
 * Stateless RxJava error callback: each Throwable it receives is printed with printStackTrace, and
 * no further handling is done.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Consumer;

final class WebViewErrorConsumer implements Consumer<Throwable> {

    private static final WebViewErrorConsumer instance = new WebViewErrorConsumer();

    private WebViewErrorConsumer() {
    }

    public static Consumer<Throwable> instance() {
        return instance;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
