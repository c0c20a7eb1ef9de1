/*
 * RxJava mapping step that turns each DownloadsDao into a Boolean by calling recordCompletedGroup
 * on a manager and a DownloadingList, both captured when the step is created.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;
import com.jalvelix.android.db.entity.DownloadingList;

import io.reactivex.functions.Function;

final class DownloadingEntryMapper implements Function<DownloadsDao, Boolean> {

    private final AppDownloaderManager manager;
    private final DownloadingList downloadingList;

    private DownloadingEntryMapper(AppDownloaderManager manager, DownloadingList downloadingList) {
        this.manager = manager;
        this.downloadingList = downloadingList;
    }

    public static Function<DownloadsDao, Boolean> create(AppDownloaderManager manager, DownloadingList downloadingList) {
        return new DownloadingEntryMapper(manager, downloadingList);
    }

    @Override
    public Boolean apply(DownloadsDao downloadsDao) throws Exception {
        // The captured list goes first and the emitted entry second; the returned Boolean flows on
        // to whatever step or subscriber follows.
        return manager.recordCompletedGroup(downloadingList, downloadsDao);
    }
}
