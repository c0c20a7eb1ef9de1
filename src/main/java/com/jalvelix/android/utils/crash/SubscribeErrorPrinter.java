package com.jalvelix.android.utils.crash;

import d.a.f.g_2;

/**
 * Prints errors raised while creating or pruning the track directory to standard error.
 */
final class SubscribeErrorPrinter implements g_2 {

    private static final SubscribeErrorPrinter INSTANCE = new SubscribeErrorPrinter();

    private SubscribeErrorPrinter() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
