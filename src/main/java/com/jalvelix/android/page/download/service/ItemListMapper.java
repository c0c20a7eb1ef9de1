/*
 * RxJava mapping step that passes each emitted raw List to createDownloadTasks on the captured
 * AppDownloaderManager and emits whatever it returns as an untyped Object.
 */
package com.jalvelix.android.page.download.service;

import java.util.List;

import io.reactivex.functions.Function;

final class ItemListMapper implements Function<List, Object> {

    private final AppDownloaderManager manager;

    private ItemListMapper(AppDownloaderManager manager) {
        this.manager = manager;
    }

    public static Function<List, Object> create(AppDownloaderManager manager) {
        return new ItemListMapper(manager);
    }

    @Override
    public Object apply(List boundSectionItems) throws Exception {
        return manager.createDownloadTasks(boundSectionItems);
    }
}
