/*
 * A shared RxJava error Consumer for the crash chain in CrashHandler. It only prints the
 * Throwable's stack trace to standard error.
 */
package com.jalvelix.android.utils.crash;

import io.reactivex.functions.Consumer;

final class StackTracePrinter implements Consumer{

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
