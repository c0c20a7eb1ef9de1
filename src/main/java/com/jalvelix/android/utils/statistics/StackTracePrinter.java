/*
 * Shared RxJava error Consumer that casts each received value to Throwable and prints its stack
 * trace; a non-Throwable value makes the cast throw.
 */
package com.jalvelix.android.utils.statistics;

import io.reactivex.functions.Consumer;

final class StackTracePrinter implements Consumer<Object> {
    private StackTracePrinter() { }
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();
    public static Consumer<Object> get() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
