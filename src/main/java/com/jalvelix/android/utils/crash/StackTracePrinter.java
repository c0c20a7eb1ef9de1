package com.jalvelix.android.utils.crash;

import d.a.f.g_2;

/**
 * Error consumer for the crash dump stream; it prints the failure to standard error.
 */
final class StackTracePrinter implements g_2{

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
