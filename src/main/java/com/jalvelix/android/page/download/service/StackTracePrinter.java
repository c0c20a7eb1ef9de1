/*
 * RxJava error consumer kept as a single stateless instance; each Throwable it gets is printed
 * with its stack trace to standard error, then handling ends.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class StackTracePrinter implements Consumer<Throwable> {

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
