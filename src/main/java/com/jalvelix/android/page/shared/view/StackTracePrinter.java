/*
 * Stateless RxJava Consumer reached through one shared instance; it casts each emitted value to
 * Throwable and prints its stack trace to standard error.
 */
package com.jalvelix.android.page.shared.view;

final class StackTracePrinter implements io.reactivex.functions.Consumer {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
