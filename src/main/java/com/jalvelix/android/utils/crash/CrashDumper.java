package com.jalvelix.android.utils.crash;

import d.a.f.g_2;

/**
 * Consumer that writes each received throwable to a trace file through the handler it was built
 * with.
 */
final class CrashDumper implements g_2{

    private final CrashHandler crashHandler;

    private CrashDumper(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    public static g_2 of(CrashHandler crashHandler) {
        return fromHandler(crashHandler);
    }

    private static g_2 fromHandler(CrashHandler crashHandler) {
        return new CrashDumper(crashHandler);
    }

    @Override
    public void accept(Object o) {
        crashHandler.dumpCrash((Throwable) o);
    }
}
