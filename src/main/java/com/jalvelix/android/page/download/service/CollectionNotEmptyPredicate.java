/*
 * RxJava filter over lists of DownloadsDao that lets a list through only when
 * CollectionUtils.isNotEmpty accepts it; one shared instance serves every caller.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.dao.DownloadsDao;

import java.util.List;

import com.jalvelix.android.utils.collection.CollectionUtils;

import io.reactivex.functions.Predicate;

final class CollectionNotEmptyPredicate implements Predicate<List<DownloadsDao>> {

    /**
     * Holds no state, so this one instance can be reused across any number of streams.
     */
    private static final CollectionNotEmptyPredicate INSTANCE = new CollectionNotEmptyPredicate();

    private CollectionNotEmptyPredicate() {
    }

    public static Predicate<List<DownloadsDao>> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(List<DownloadsDao> downloadsDaos) throws Exception {
        return CollectionUtils.isNotEmpty(downloadsDaos);
    }
}
