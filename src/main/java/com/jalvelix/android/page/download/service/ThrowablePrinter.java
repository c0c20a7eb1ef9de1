/*
 * RxJava error callback with one shared, stateless instance that writes each received Throwable's
 * stack trace to standard error and returns without rethrowing.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class ThrowablePrinter implements Consumer<Throwable> {

    private static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    private ThrowablePrinter() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
