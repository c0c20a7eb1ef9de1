package com.jalvelix.android.page.speech;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Shared, stateless error handler that only prints the Throwable's stack trace.
 */
final class PrintStackTraceConsumer implements d.a.f.g_2 {
    private static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {
    }

    @LambdaForm$Hidden
    @Override
    public void accept(Object arg0) {
        ((Throwable) arg0).printStackTrace();
    }

    public static d.a.f.g_2 getInstance() {
        return INSTANCE;
    }
}
