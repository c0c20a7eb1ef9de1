/*
 * RxJava error handler, one shared stateless instance, that prints each received Throwable's stack
 * trace to standard error and then returns.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class FailurePrinter implements Consumer<Throwable> {

    private static final FailurePrinter INSTANCE = new FailurePrinter();

    private FailurePrinter() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
