/*
 * RxJava mapping step that runs each emitted list of DownloadingList through cacheGroups on the
 * captured AppDownloaderManager, emitting the returned list in place of the input.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.entity.DownloadingList;

import java.util.List;

import io.reactivex.functions.Function;

final class ManagerListTransformer implements Function<List<DownloadingList>, List<DownloadingList>> {

    private final AppDownloaderManager manager;

    private ManagerListTransformer(AppDownloaderManager manager) {
        this.manager = manager;
    }

    public static Function<List<DownloadingList>, List<DownloadingList>> create(AppDownloaderManager manager) {
        return new ManagerListTransformer(manager);
    }

    @Override
    public List<DownloadingList> apply(List<DownloadingList> downloadingLists) throws Exception {
        // A null return here makes RxJava signal an error, since map does not allow null values.
        return manager.cacheGroups(downloadingLists);
    }
}
