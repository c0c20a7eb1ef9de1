/*
 * Shared, stateless RxJava error consumer that casts the item to Throwable and prints its stack
 * trace. SpeechActivity.refresh uses it as its error handler.
 */
package com.jalvelix.android.page.speech;


final class PrintErrorConsumer implements io.reactivex.functions.Consumer {
    private static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    private PrintErrorConsumer() {
    }

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }
}
