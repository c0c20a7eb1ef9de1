/*
 * Shared, stateless RxJava consumer that prints the stack trace of the Throwable it receives.
 * SpeechActivity.onCreate uses it as the error handler for its startup event.
 */
package com.jalvelix.android.page.speech;


final class PrintStackTraceConsumer implements io.reactivex.functions.Consumer {
    private static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {
    }

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }
}
