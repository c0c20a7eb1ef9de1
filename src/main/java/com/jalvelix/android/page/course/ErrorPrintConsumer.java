/*
 * Stateless Consumer<Throwable> shared as one instance. It prints each throwable's stack trace to
 * standard error and does nothing else with it.
 */
package com.jalvelix.android.page.course;

import io.reactivex.functions.Consumer;

final class ErrorPrintConsumer implements Consumer<Throwable> {

    private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    @Override
    public void accept(Throwable e) throws Exception {
        e.printStackTrace();
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    private ErrorPrintConsumer() {}
}
