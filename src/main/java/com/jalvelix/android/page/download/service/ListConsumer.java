/*
 * RxJava subscriber, kept as one stateless shared instance, that forwards each emitted list of
 * DownloadsDao to the static AppDownloaderManager.reportLoaded, with no flag or manager instance
 * involved.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ListConsumer implements Consumer<List<DownloadsDao>> {

    private static final ListConsumer INSTANCE = new ListConsumer();

    private ListConsumer() {
    }

    public static Consumer<List<DownloadsDao>> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(List<DownloadsDao> indexedDownloads) throws Exception {
        AppDownloaderManager.reportLoaded(indexedDownloads);
    }
}
