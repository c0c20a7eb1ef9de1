/*
 * RxJava mapping step that runs each emitted list of DownloadsDao through cacheDownloadingLists on
 * the captured manager and emits the list that call returns.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;

import java.util.List;

import io.reactivex.functions.Function;

final class ManagerListMapper implements Function<List<DownloadsDao>, List<DownloadsDao>> {

    private final AppDownloaderManager manager;

    private ManagerListMapper(AppDownloaderManager manager) {
        this.manager = manager;
    }

    public static Function<List<DownloadsDao>, List<DownloadsDao>> create(AppDownloaderManager manager) {
        return new ManagerListMapper(manager);
    }

    @Override
    public List<DownloadsDao> apply(List<DownloadsDao> downloadsDaos) throws Exception {
        // Downstream receives this return value, not the input list.
        return manager.cacheDownloadingLists(downloadsDaos);
    }
}
