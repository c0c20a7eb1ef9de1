/*
 * RxJava mapping step that sends each emitted DownloadsDao to clearAll on the captured
 * AppDownloaderManager and emits the Boolean it returns.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;

import io.reactivex.functions.Function;

final class EntryMapper implements Function<DownloadsDao, Boolean> {

    /**
     * Instance whose clearAll handles every entry this step sees.
     */
    private final AppDownloaderManager manager;

    private EntryMapper(AppDownloaderManager manager) {
        this.manager = manager;
    }

    public static Function<DownloadsDao, Boolean> create(AppDownloaderManager manager) {
        return new EntryMapper(manager);
    }

    @Override
    public Boolean apply(DownloadsDao entry) throws Exception {
        return manager.clearAll(entry);
    }
}
