/*
 * RxJava subscriber, shared as one stateless instance, that forwards each emitted Boolean
 * unchanged to the static AppDownloaderManager.reportSynced.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class FlagConsumer implements Consumer<Boolean> {

    private static final FlagConsumer INSTANCE = new FlagConsumer();

    private FlagConsumer() {
    }

    public static Consumer<Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean flag) throws Exception {
        AppDownloaderManager.reportSynced(flag);
    }
}
