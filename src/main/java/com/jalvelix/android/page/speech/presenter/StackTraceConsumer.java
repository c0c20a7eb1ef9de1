/*
 * Single shared consumer that prints the stack trace of each RxJava error it receives to standard
 * error.
 */
package com.jalvelix.android.page.speech.presenter;

import io.reactivex.functions.Consumer;

final class StackTraceConsumer implements Consumer<Throwable> {

    private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    private StackTraceConsumer() {
    }

    public static Consumer<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable e) {
        e.printStackTrace();
    }

}
