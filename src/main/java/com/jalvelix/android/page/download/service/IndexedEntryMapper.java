/*
 * RxJava mapping step that turns each DownloadsDao into a Boolean by calling deleteTaskAt on a
 * captured manager with a captured int index.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;

import io.reactivex.functions.Function;

final class IndexedEntryMapper implements Function<DownloadsDao, Boolean> {

    private final AppDownloaderManager manager;
    /**
     * Fixed at creation, so every entry this step handles is passed the same index, ahead of the
     * entry itself.
     */
    private final int index;

    private IndexedEntryMapper(AppDownloaderManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    public static Function<DownloadsDao, Boolean> create(AppDownloaderManager manager, int index) {
        return new IndexedEntryMapper(manager, index);
    }

    @Override
    public Boolean apply(DownloadsDao downloadsDao) throws Exception {
        return manager.deleteTaskAt(index, downloadsDao);
    }
}
