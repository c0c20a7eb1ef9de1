/*
 * Adapts CrashHandler to an RxJava Consumer. Each Throwable passed to accept is cast and handed to
 * the wrapped handler's dumpCrash, which writes it to a trace file.
 */
package com.jalvelix.android.utils.crash;

import io.reactivex.functions.Consumer;

final class CrashDumper implements Consumer{

    private final CrashHandler crashHandler;

    private CrashDumper(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    public static Consumer of(CrashHandler crashHandler) {
        return fromHandler(crashHandler);
    }

    private static Consumer fromHandler(CrashHandler crashHandler) {
        return new CrashDumper(crashHandler);
    }

    @Override
    public void accept(Object throwable) {
        crashHandler.dumpCrash((Throwable) throwable);
    }
}
