package com.jalvelix.android.page.shared.view;

final class ErrorTracePrinter implements d.a.f.g_2 {
    /**
     * Stateless, so getInstance hands every caller this one instance; values must be Throwable.
     */
    private static final ErrorTracePrinter INSTANCE = new ErrorTracePrinter();

    private ErrorTracePrinter() {
    }

    public static d.a.f.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
