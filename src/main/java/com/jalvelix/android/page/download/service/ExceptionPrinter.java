/*
 * RxJava error consumer with one shared, stateless instance that reports each Throwable by
 * printing its stack trace to standard error without rethrowing it.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class ExceptionPrinter implements Consumer<Throwable> {

    private static final ExceptionPrinter INSTANCE = new ExceptionPrinter();

    private ExceptionPrinter() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
