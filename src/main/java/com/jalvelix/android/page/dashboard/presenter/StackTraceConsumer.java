/*
 * A single shared RxJava error consumer. It prints the stack trace of each Throwable it receives
 * and does nothing else.
 */
package com.jalvelix.android.page.dashboard.presenter;

import io.reactivex.functions.Consumer;

/**
 * Exception stack trace consumer
 *
 */

final class StackTraceConsumer implements Consumer<Throwable> {

    private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    private StackTraceConsumer() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }

}
