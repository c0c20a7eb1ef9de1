package com.jalvelix.android.utils.statistics;

import d.a.f.g_2;

/**
 * Error consumer that only prints the stack trace; nothing else sees the error. One stateless
 * instance is shared.
 */
final class StackTracePrinter implements g_2<Object> {
    private StackTracePrinter() { }
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();
    public static g_2<Object> get() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}
