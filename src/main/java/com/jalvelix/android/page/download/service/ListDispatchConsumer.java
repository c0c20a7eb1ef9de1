/*
 * RxJava subscriber, shared as one stateless instance, that passes each emitted list of
 * DownloadingList straight to the static AppDownloaderManager.postGroupList without copying or
 * filtering it.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.entity.DownloadingList;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ListDispatchConsumer implements Consumer<List<DownloadingList>> {

    private static final ListDispatchConsumer INSTANCE = new ListDispatchConsumer();

    private ListDispatchConsumer() {
    }

    public static Consumer<List<DownloadingList>> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(List<DownloadingList> downloadingLists) throws Exception {
        AppDownloaderManager.postGroupList(downloadingLists);
    }
}
