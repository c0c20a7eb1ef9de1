package com.jalvelix.android.page.portal;

import io.reactivex.functions.Consumer;

/**
 * Errors of the verification countdown are only printed; the button keeps its state.
 */
final class CountdownErrorHandler implements Consumer<Throwable> {

    private static final CountdownErrorHandler instance = new CountdownErrorHandler();

    private CountdownErrorHandler() {
    }

    public static Consumer<Throwable> create() {
        return instance;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
