/*
 * RxJava subscriber that, for each emitted Boolean, calls the static
 * AppDownloaderManager.postRemovedEvent with the DownloadingList captured at creation and that
 * Boolean.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.entity.DownloadingList;

import io.reactivex.functions.Consumer;

final class ListFlagConsumer implements Consumer<Boolean> {

    /**
     * Same list is reported for every value received.
     */
    private final DownloadingList downloadingList;

    private ListFlagConsumer(DownloadingList downloadingList) {
        this.downloadingList = downloadingList;
    }

    public static Consumer<Boolean> create(DownloadingList downloadingList) {
        return new ListFlagConsumer(downloadingList);
    }

    @Override
    public void accept(Boolean deleted) throws Exception {
        AppDownloaderManager.postRemovedEvent(downloadingList, deleted);
    }
}
