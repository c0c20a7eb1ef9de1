/*
 * Stateless RxJava Consumer reached through one shared instance; it prints each emitted
 * Throwable's stack trace to standard error, and any other value makes the cast throw.
 */
package com.jalvelix.android.page.shared.view;

final class ErrorTracePrinter implements io.reactivex.functions.Consumer {
    private static final ErrorTracePrinter INSTANCE = new ErrorTracePrinter();

    private ErrorTracePrinter() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
