/*
 * A shared RxJava error Consumer for the track-directory cleanup started by setLogDir. A failed
 * cleanup is only printed as a stack trace to standard error.
 */
package com.jalvelix.android.utils.crash;

import io.reactivex.functions.Consumer;

final class SubscribeErrorPrinter implements Consumer {

    private static final SubscribeErrorPrinter INSTANCE = new SubscribeErrorPrinter();

    private SubscribeErrorPrinter() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
