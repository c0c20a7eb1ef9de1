/*
 * Shared stateless Consumer that casts each value to Throwable and prints its stack trace; any
 * other type fails with ClassCastException.
 */
package com.jalvelix.android.page.dashboard.presenter;

import io.reactivex.functions.Consumer;

/**
 * function to print data result errors
 */
final class StackTracePrinter implements Consumer {
    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
