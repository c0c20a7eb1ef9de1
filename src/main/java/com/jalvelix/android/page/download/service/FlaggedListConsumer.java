/*
 * RxJava subscriber that hands each emitted list of DownloadsDao to publishLoaded on a captured
 * manager, together with a boolean fixed when the consumer is created.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;

import java.util.List;

import io.reactivex.functions.Consumer;

final class FlaggedListConsumer implements Consumer<List<DownloadsDao>> {

    private final AppDownloaderManager manager;
    /**
     * Same value for every list this consumer receives; set once through create.
     */
    private final boolean flag;

    private FlaggedListConsumer(AppDownloaderManager manager, boolean flag) {
        this.manager = manager;
        this.flag = flag;
    }

    public static Consumer<List<DownloadsDao>> create(AppDownloaderManager manager, boolean flag) {
        return new FlaggedListConsumer(manager, flag);
    }

    @Override
    public void accept(List<DownloadsDao> indexedDownloads) throws Exception {
        manager.publishLoaded(flag, indexedDownloads);
    }
}
