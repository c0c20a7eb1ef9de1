/*
 * RxJava filter that keeps a DownloadsDao only when hasDownloadingLists on the captured
 * AppDownloaderManager returns true for it; entries it rejects are dropped from the stream.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;

import io.reactivex.functions.Predicate;

final class EntryPredicate implements Predicate<DownloadsDao> {

    private final AppDownloaderManager manager;

    private EntryPredicate(AppDownloaderManager manager) {
        this.manager = manager;
    }

    public static Predicate<DownloadsDao> create(AppDownloaderManager manager) {
        return new EntryPredicate(manager);
    }

    @Override
    public boolean test(DownloadsDao downloadsDao) throws Exception {
        return manager.hasDownloadingLists(downloadsDao);
    }
}
