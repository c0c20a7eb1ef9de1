/*
 * RxJava error callback kept as a single stateless instance; it writes each received Throwable and
 * its stack trace to standard error, then returns normally.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class ErrorTracePrinter implements Consumer<Throwable> {

    private static final ErrorTracePrinter INSTANCE = new ErrorTracePrinter();

    private ErrorTracePrinter() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
