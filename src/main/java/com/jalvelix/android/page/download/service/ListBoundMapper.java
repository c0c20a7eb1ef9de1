/*
 * RxJava mapping step that pairs a list bound at creation with each list emitted, calling the
 * static AppDownloaderManager.updateDownloads with the bound one first.
 */
package com.jalvelix.android.page.download.service;

import java.util.List;

import io.reactivex.functions.Function;

final class ListBoundMapper implements Function<List, Object> {

    private final List list;

    private ListBoundMapper(List list) {
        this.list = list;
    }

    public static Function<List, Object> create(List list) {
        return new ListBoundMapper(list);
    }

    @Override
    public Object apply(List items) throws Exception {
        return AppDownloaderManager.updateDownloads(list, items);
    }
}
