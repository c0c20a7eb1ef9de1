/*
 * RxJava error handler, held as one shared stateless instance, that prints each received Throwable
 * and its stack trace to standard error and does not rethrow.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class StackTraceLogger implements Consumer<Throwable> {

    private static final StackTraceLogger INSTANCE = new StackTraceLogger();

    private StackTraceLogger() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
