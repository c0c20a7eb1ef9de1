package com.jalvelix.android.page.shared.view;

final class StackTracePrinter implements d.a.f.g_2 {
    /**
     * Holds no state, so one shared instance serves all callers; values must be Throwable.
     */
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static d.a.f.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
