/*
 * RxJava error handler, held as one stateless shared instance, that prints each Throwable it
 * receives with its stack trace to standard error and does not rethrow.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class ErrorStackPrinter implements Consumer<Throwable> {

    private static final ErrorStackPrinter INSTANCE = new ErrorStackPrinter();

    private ErrorStackPrinter() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
