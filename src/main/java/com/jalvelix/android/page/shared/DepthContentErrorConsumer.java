/*
 * Stateless RxJava error callback: each Throwable it receives is printed with printStackTrace, and
 * nothing else is done with it.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Consumer;

final class DepthContentErrorConsumer implements Consumer<Throwable> {

    /**
     * A single shared instance is enough because the consumer keeps no state.
     */
    private static final DepthContentErrorConsumer instance = new DepthContentErrorConsumer();

    private DepthContentErrorConsumer() {
    }

    public static Consumer<Throwable> instance() {
        return instance;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
