/*
 * Shared stateless RxJava error consumer that prints the stack trace of each Throwable it gets;
 * any other argument type fails with ClassCastException.
 */
package com.jalvelix.android.page.course.presenter;

import io.reactivex.functions.Consumer;


final class ErrorPrintConsumer implements Consumer {
    private static final ErrorPrintConsumer instance = new ErrorPrintConsumer();

    private ErrorPrintConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object arg) {
        ((Throwable) arg).printStackTrace();
    }
}
