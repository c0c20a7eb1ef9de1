/*
 * RxJava subscriber, shared as one stateless instance, that hands each emitted String, named as an
 * image path, to the static AppDownloaderManager.imagePath.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class StringConsumer implements Consumer<String> {

    private static final  StringConsumer INSTANCE = new StringConsumer();

    private StringConsumer() {
    }

    public static Consumer<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(String imagePath) throws Exception {
        AppDownloaderManager.imagePath(imagePath);
    }
}
